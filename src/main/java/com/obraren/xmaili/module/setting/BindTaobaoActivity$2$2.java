package com.obraren.xmaili.module.setting;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.mall.login.MallApi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * OK button of the unbind-confirmation dialog.
 */
class BindTaobaoActivity$2$2 implements View.OnClickListener {

    final BindTaobaoActivity$2 listener;
    final BaseNiceDialog dialog;

    BindTaobaoActivity$2$2(BindTaobaoActivity$2 listener, BaseNiceDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    // Static join point for the click tracking aspect
    private static void initJoinPoint() {
        Factory factory = new Factory("BindTaobaoActivity.java", BindTaobaoActivity$2$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.BindTaobaoActivity$2$2", "android.view.View", "view", "", "void"), 128);
    }

    static {
        initJoinPoint();
    }

    /**
     * This field is declared after the static block with no initializer. Adding "= null" here
     * would run after initJoinPoint and reset the join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            try {
                // The dialog closes before the unbind request is issued, whatever the request's
                // outcome.
                dialog.dismiss();
                MallApi.logout(new FinishOnSuccessCallback(this));
            } finally {
                // This runs in finally, so the click is tracked even if dismiss or the request
                // call throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
