package com.obraren.xmaili.business.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.obraren.xmaili.base.utils.ActivityUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownloadTaskManager manager;

    DownloadCompleteReceiver(DownloadTaskManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long did = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        DownloadManager.Query query0 = new DownloadManager.Query();
        query0.setFilterById(did);
        Cursor qc = manager.downloadManager.query(query0);
        String filePath = null;

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            try {
                if (qc.moveToFirst()) {
                    int fileUriIdx = qc.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_FILENAME);
                    filePath = qc.getString(fileUriIdx);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (qc != null) {
                    qc.close();
                }
            }

            if (filePath != null) {
                ActivityUtils.installApk(filePath, manager.context);
            }

            String key = manager.hashMap.get(did);
            manager.activeTasks.remove(key);
            manager.releaseIfIdle();
        }
    }
}
