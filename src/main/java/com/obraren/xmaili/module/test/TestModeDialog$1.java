package com.obraren.xmaili.module.test;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestModeDialog$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point handed to the click tracking aspect
    static {
        Factory factory = new Factory("TestModeDialog.java", TestModeDialog$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$1", "android.view.View", "v", "", "void"),
                66);
    }

    final TestModeDialog dialog;

    TestModeDialog$1(TestModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The click tracking aspect is reported in finally, so it still runs if the host switch
        // throws.
        JoinPoint joinPoint = Factory.makeJP(
                ajc$tjp_0,
                this,
                this,
                v);
        try {
            // The label updates first. switchHost does nothing when this host is already current,
            // so only the label changes then.
            dialog.showCurrentHost("https://app.example/");
            dialog.switchHost("https://app.example/");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
