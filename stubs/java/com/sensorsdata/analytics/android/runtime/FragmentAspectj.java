// Stand-in for the Sensors Analytics AspectJ runtime: only the advice this app's woven fragment
// code calls; it runs the original method and records nothing.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Advice around Fragment.onCreateView.
 */
public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /**
     * Runs the fragment's own onCreateView body and returns the view it built.
     */
    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
