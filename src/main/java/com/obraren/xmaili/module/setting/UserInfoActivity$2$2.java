package com.obraren.xmaili.module.setting;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.utils.PictureUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "Select photo" button of the avatar dialog. It opens the gallery with request code 3 and then
 * closes the dialog.
 */
class UserInfoActivity$2$2 implements View.OnClickListener {
    final UserInfoActivity$2 outer;
    final BaseNiceDialog dialog;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity$2$2.class);

        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$2$2", "android.view.View", "view", "", "void"), 131);
    }

    UserInfoActivity$2$2(UserInfoActivity$2 outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            try {
                // No path is set here. avatarPath is assigned only after the gallery returns a
                // file whose path can be resolved.
                PictureUtils.selectPicture(outer.activity, 3);
                dialog.dismiss();
            } finally {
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
