package com.obraren.xmaili.module.setting;

import android.util.Log;

import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {

    final UserInfoActivity activity;

    UploadCompletionHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
        // This logs on every completion, including successful ones.
        Log.e("cpt", "上传出错:" + responseInfo.error);
        // On failure avatarPath stays unchanged, nothing is saved and the user is told. On success
        // the path is the upload host (the one UserInfoActivity uploads to) followed by the upload
        // key, and the profile is saved with it.
        if (responseInfo.isOK()) {
            activity.avatarPath = BaseUrlProvider.getHost(true) + key;
            Log.i("cpt", "七牛上传成功 complete: " + activity.avatarPath);
            activity.saveUserInfo();
        } else {
            ToastUtils.show(activity, "头像上传出错，请重新选择头像");
        }
    }
}
