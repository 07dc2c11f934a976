/*
 * Long-click handler on the settings screen that toasts the app's distribution channel, read
 * through ChannelReader, then reports the long click to the click tracking aspect.
 */
package com.obraren.xmaili.module.setting;

import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.channel.ChannelReader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LongClickToastListener implements View.OnLongClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point handed to the click tracking aspect
    static {
        Factory factory = new Factory("SettingActivity.java", LongClickToastListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLongClick", "com.obraren.xmaili.module.setting.SettingActivity$1", "android.view.View", "v", "", "boolean"), 100);
    }

    final SettingActivity activity;

    LongClickToastListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The join point is built before the body so the finally block can pass it to the aspect
        // even if the toast throws.
        JoinPoint joinPoint = Factory.makeJP(
                ajc$tjp_0,
                this,
                this,
                v);
        try {
            // Duration 0 is Toast.LENGTH_SHORT; returning false reports the long click as not
            // consumed.
            Toast.makeText(v.getContext(), ChannelReader.getChannel(v.getContext()), 0).show();
            return false;
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewLongClickAOP(joinPoint);
        }
    }
}
