/*
 * Shows a short toast with the download's name when enqueueing fails, run on the main looper
 * because the failure happens on a worker thread.
 */
package com.obraren.xmaili.business.download;

import android.widget.Toast;

class DownloadErrorToast implements Runnable {
    final DownloadTaskManager manager;
    final String name;

    DownloadErrorToast(DownloadTaskManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        Toast.makeText(manager.context, name + "下载出错", Toast.LENGTH_SHORT).show();
    }
}
