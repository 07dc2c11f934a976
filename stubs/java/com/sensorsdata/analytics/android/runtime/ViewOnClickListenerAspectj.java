// Stand-in for the Sensors Analytics AspectJ runtime: only the advice this app's woven click code
// calls; it records nothing.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

/**
 * Click advice, called after a click handler has run.
 */
public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /**
     * After View.OnClickListener.onClick.
     */
    public void onViewClickAOP(JoinPoint joinPoint) {
    }

    /**
     * After a ButterKnife @OnClick method.
     */
    public void onButterknifeClickAOP(JoinPoint joinPoint) {
    }

    /**
     * After View.OnLongClickListener.onLongClick.
     */
    public void onViewLongClickAOP(JoinPoint joinPoint) {
    }
}
