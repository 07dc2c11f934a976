package com.obraren.xmaili.mall.activity;

import com.obraren.xmaili.mall.login.MallCallback;

/**
 * Keeps the activity's loggedIn flag in step with the login task.
 */
class ShareTaskCallback implements MallCallback {
    final ShareProductDialogActivity activity;

    ShareTaskCallback(ShareProductDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskStarted(int taskType) {
        // Stays true from task start until the finish callback.
        activity.loggedIn = true;
    }

    @Override
    public void onTaskFinished(int taskType, String msg) {
        activity.loggedIn = false;
    }
}
