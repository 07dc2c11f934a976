package com.obraren.xmaili.module.test;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestModeDialog$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point handed to the click tracking aspect
    static {
        Factory factory = new Factory("TestModeDialog.java", TestModeDialog$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$3", "android.view.View", "v", "", "void"),
                88);
    }

    final TestModeDialog dialog;

    TestModeDialog$3(TestModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Tracking is reported in finally. This listener is attached only when initViews allows
        // simulated purchases.
        JoinPoint joinPoint = Factory.makeJP(
                ajc$tjp_0,
                this,
                this,
                v);
        try {
            dialog.simulateBuy();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
