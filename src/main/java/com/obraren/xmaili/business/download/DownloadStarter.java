/*
 * Carries one download request's arguments to a new thread, where run passes them unchanged to
 * doDownload, so the enqueue work never runs on the caller's thread.
 */
package com.obraren.xmaili.business.download;

class DownloadStarter implements Runnable {
    final DownloadTaskManager manager;
    final String name;
    final String url;
    final String key;
    final boolean install;

    DownloadStarter(DownloadTaskManager manager, String name, String url, String key, boolean install) {
        this.manager = manager;
        this.name = name;
        this.url = url;
        this.key = key;
        this.install = install;
    }

    @Override
    public void run() {
        manager.doDownload(name, url, key, install);
    }
}
