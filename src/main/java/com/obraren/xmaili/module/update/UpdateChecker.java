/*
 * Checks for an app update and reports the result through UpdateCheckListener. While a download is
 * active, it skips the network and reports an update at once, with the static cachedInfo and the
 * manager's current progress. Otherwise UpdateApi runs the check with success and error listeners.
 */
package com.obraren.xmaili.module.update;

import android.content.Context;

import com.obraren.xmaili.business.download.apk.ApkDownloadManager;
import com.obraren.xmaili.business.download.apk.ApkProgress;
import com.obraren.xmaili.business.net.api.UpdateApi;
import com.obraren.xmaili.business.net.bean.app.AppUpdateInfoResultBean;

import org.json.JSONException;

/**
 * 检查更新工具类
 */

public class UpdateChecker {

    static AppUpdateInfoResultBean cachedInfo;

    public static void checkUpdate(Context context, final UpdateCheckListener listener) {
        Context c = context.getApplicationContext();
        if (ApkDownloadManager.getInstance(c).isActive()) {
            if (listener != null) {
                listener.onCheckResult(true, cachedInfo, ApkDownloadManager.getInstance(c).getProgress());
            }
        } else {
            UpdateApi api = new UpdateApi(c);
            try {
                api.checkUpdate(new UpdateSuccessListener(listener, c), new UpdateErrorListener(listener));
            } catch (JSONException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onCheckResult(false, null, null);
                }
            }
        }
    }

    public interface UpdateCheckListener {
        /**
         * @param hasUpdate 是否需要更新
         */
        void onCheckResult(boolean hasUpdate, AppUpdateInfoResultBean updateInfo, ApkProgress progress);
    }
}
