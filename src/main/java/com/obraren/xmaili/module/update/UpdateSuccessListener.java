/*
 * Turns a successful update-check response into a callback result. The JSON body is parsed again
 * as AppUpdateResultBean. When its result marks a new version (value 1), the info is stored in
 * UpdateChecker.cachedInfo and passed on with the current APK download progress; any other value
 * reports no update.
 */
package com.obraren.xmaili.module.update;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.download.apk.ApkDownloadManager;
import com.obraren.xmaili.business.net.bean.app.AppUpdateInfoResultBean;
import com.obraren.xmaili.business.net.bean.app.AppUpdateResultBean;

import org.json.JSONObject;

final class UpdateSuccessListener implements Response.Listener<JSONObject>{

    final UpdateChecker.UpdateCheckListener callback;
    final Context context;

    UpdateSuccessListener(UpdateChecker.UpdateCheckListener callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppUpdateResultBean updateResultBean = JSON.parseObject(response.toString(), AppUpdateResultBean.class);
        AppUpdateInfoResultBean resultBean = updateResultBean.getResult();
        // A response without a result object produces no callback at all, unlike the error
        // listener.
        if (resultBean != null) {
                if (resultBean.getNewVersion() == 1) {
                    if (callback != null) {
                        // The shared cachedInfo is written only when a callback exists.
                        UpdateChecker.cachedInfo = resultBean;
                        callback.onCheckResult(true, resultBean, ApkDownloadManager.getInstance(context).getProgress());
                    }
                } else {
                    if (callback != null) {
                        callback.onCheckResult(false, null, null);
                    }
                }

        }
    }
}
