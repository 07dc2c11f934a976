package com.obraren.xmaili.module.test;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.utils.ClipboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TestModeDialog$4 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Join point handed to the click tracking aspect
    static {
        Factory factory = new Factory("TestModeDialog.java", TestModeDialog$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$4", "android.view.View", "v", "", "void"),
                100);
    }

    final TestModeDialog dialog;

    final String text;

    TestModeDialog$4(TestModeDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Tracking is reported in finally, so it still runs if the copy or the toast throws.
        JoinPoint joinPoint = Factory.makeJP(
                ajc$tjp_0,
                this,
                this,
                v);
        try {
            // Copies the token captured when the dialog was built. A token that changes later is
            // not reflected.
            ClipboardUtils.setClipboardText(dialog.getContext(), null, text);
            ToastUtils.show(dialog.getContext(), "复制成功");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
