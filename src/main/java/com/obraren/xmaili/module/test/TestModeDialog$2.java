package com.obraren.xmaili.module.test;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestModeDialog$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point handed to the click tracking aspect
    static {
        Factory factory = new Factory("TestModeDialog.java", TestModeDialog$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$2", "android.view.View", "v", "", "void"),
                74);
    }

    final TestModeDialog dialog;

    TestModeDialog$2(TestModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Tracking is reported in finally, so it runs even if the label update or the switch
        // throws.
        JoinPoint joinPoint = Factory.makeJP(
                ajc$tjp_0,
                this,
                this,
                v);
        try {
            // The label updates first. switchHost skips the restart when this host is already
            // current.
            dialog.showCurrentHost("http://test.example/");
            dialog.switchHost("http://test.example/");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
