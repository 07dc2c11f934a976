/*
 * Turns an update check result into UI: with an update it opens the update dialog route, and
 * without one it posts AlreadyLatestVersionEvent. When showDialog is true it also informs
 * DialogLevelManager, enabling it after opening the dialog or posting level event 2 otherwise.
 */
package com.obraren.xmaili.module.update;

import android.content.Context;

import com.obraren.xmaili.business.c.AlreadyLatestVersionEvent;
import com.obraren.xmaili.business.dialog.DialogLevelManager;
import com.obraren.xmaili.business.download.apk.ApkProgress;
import com.obraren.xmaili.business.net.bean.app.AppUpdateInfoResultBean;

import org.greenrobot.eventbus.EventBus;

final class UpdateTipCallback implements UpdateChecker.UpdateCheckListener {

    final boolean showDialog;
    final Context context;

    UpdateTipCallback(boolean showDialog, Context context) {
        this.showDialog = showDialog;
        this.context = context;
    }

    @Override
    public void onCheckResult(boolean result, final AppUpdateInfoResultBean updateInfo, ApkProgress progress) {
        if (result) {
            // openDialogRoute does nothing for a null updateInfo, yet DialogLevelManager is still
            // enabled.
            ApkUpdateTipDialogActivity.openDialogRoute(updateInfo, progress);
            if (showDialog) {
                DialogLevelManager.getInstance(context).setEnabled(true);
            }
        } else {
            EventBus.getDefault().post(new AlreadyLatestVersionEvent());
            if (showDialog) {
                DialogLevelManager.getInstance(context).postLevelEvent(2);
            }
        }
    }
}
