package com.obraren.xmaili.module.setting;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "Cancel" button of the avatar dialog. It only closes the dialog and leaves avatarPath and
 * avatarChanged untouched.
 */
class UserInfoActivity$2$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;
    final UserInfoActivity$2 outer;
    final BaseNiceDialog dialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity$2$3.class);

        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$2$3", "android.view.View", "view", "", "void"), 141);

    }

    UserInfoActivity$2$3(UserInfoActivity$2 outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            try {
                dialog.dismiss();
            } finally {
                // The tracking aspect is called in finally, so the click is reported even if
                // dismiss throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
