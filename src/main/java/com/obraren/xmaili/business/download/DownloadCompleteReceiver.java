package com.obraren.xmaili.business.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.obraren.xmaili.base.utils.ActivityUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadTaskManager manager;

    DownloadCompleteReceiver(DownloadTaskManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * Only the manager's own downloads that asked for it are installed; other apps' completed
     * downloads are left alone.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        long did = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (!manager.hashMap.containsKey(did)) {
            return;
        }

        DownloadManager.Query query0 = new DownloadManager.Query();
        query0.setFilterById(did);
        Cursor qc = manager.downloadManager.query(query0);
        String filePath = null;

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            try {
                if (qc.moveToFirst()) {
                    // The file's uri: from Android 7.0 the file name column is closed to apps.
                    int fileUriIdx = qc.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI);
                    filePath = Uri.parse(qc.getString(fileUriIdx)).getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (qc != null) {
                    qc.close();
                }
            }

            // Only a download started with the install flag opens the installer.
            if (filePath != null && manager.installTasks.contains(manager.hashMap.get(did))) {
                ActivityUtils.installApk(filePath, manager.context);
            }

            String key = manager.hashMap.get(did);
            manager.activeTasks.remove(key);
            manager.releaseIfIdle();
        }
    }
}
