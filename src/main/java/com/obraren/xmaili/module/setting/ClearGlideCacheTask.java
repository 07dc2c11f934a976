/*
 * Clears Glide's disk image cache for the settings screen when run; Glide requires this call off
 * the main thread.
 */
package com.obraren.xmaili.module.setting;

import com.bumptech.glide.Glide;

class ClearGlideCacheTask implements Runnable {

    final SettingActivity activity;

    ClearGlideCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
