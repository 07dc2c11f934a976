package com.obraren.xmaili.module.setting;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.constants.StoragePaths;
import com.obraren.xmaili.business.fragment.BaseNiceDialog;
import com.obraren.xmaili.business.utils.PictureUtils;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "Take photo" button of the avatar dialog. It picks a new file in the image cache, starts the
 * camera with request code 2, then closes the dialog.
 */
class UserInfoActivity$2$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;
    final UserInfoActivity$2 outer;
    final BaseNiceDialog dialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity$2$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.setting.UserInfoActivity$2$1", "android.view.View", "view", "", "void"), 109);
    }

    UserInfoActivity$2$1(UserInfoActivity$2 outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            try {
                // The path is stored on the activity before the camera opens. onActivityResult
                // reads it as the photo to crop when code 2 returns.
                outer.activity.avatarPath = StoragePaths.imagesCacheDir + File.separator + PictureUtils.createImageFileName();
                PictureUtils.takePhoto(outer.activity, 2, outer.activity.avatarPath, new CameraPermissionConsumer(this));
                dialog.dismiss();
            } finally {
                // The tracking aspect is called in finally, so the click is reported even if
                // starting the camera throws.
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
