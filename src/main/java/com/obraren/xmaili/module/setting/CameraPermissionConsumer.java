/*
 * Receives the camera permission result from an RxJava stream as an untyped value and casts it to
 * Boolean. Only when permission is denied does it show a toast on the user-info screen, reached
 * through the enclosing click listener.
 */
package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer {

    final UserInfoActivity.TakePhotoClickListener parent;

    CameraPermissionConsumer(UserInfoActivity.TakePhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void accept(Object granted) throws Exception {
        onPermissionResult((Boolean) granted);
    }

    public void onPermissionResult(Boolean granted) {
        if (!granted) {
            ToastUtils.show(parent.outer.activity, parent.outer.activity.getResources().getString(R.string.common_image_choose_cannot_open_camera_tips));
        }
    }
}
