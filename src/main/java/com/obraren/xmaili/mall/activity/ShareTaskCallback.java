package com.obraren.xmaili.mall.activity;

import com.obraren.xmaili.mall.login.MallCallback;

/**
 * Keeps the activity's loggedIn flag in step with the Taobao login.
 */
class ShareTaskCallback implements MallCallback {
    final ShareProductDialogActivity activity;

    ShareTaskCallback(ShareProductDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        activity.loggedIn = true;
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.loggedIn = false;
    }
}
