package com.obraren.xmaili.business.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * An app was installed: the installs this manager started are over, so it lets go of its
 * receivers once no download is running either.
 */
class DownloadPackageReceiver extends BroadcastReceiver {

    final DownloadTaskManager manager;

    DownloadPackageReceiver(DownloadTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.installTasks.clear();
        manager.releaseIfIdle();
    }
}
