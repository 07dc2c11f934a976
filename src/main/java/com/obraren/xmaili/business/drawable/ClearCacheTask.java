/*
 * Runnable that clears Glide's disk cache on whatever thread runs it; CacheManager starts it on a
 * new thread when called from the main thread.
 */
package com.obraren.xmaili.business.drawable;

import android.app.Application;

import com.bumptech.glide.Glide;

class ClearCacheTask implements Runnable {

    final CacheManager cacheManager;
    final Application application;

    ClearCacheTask(CacheManager cacheManager, Application application) {
        this.cacheManager = cacheManager;
        this.application = application;
    }

    @Override
    public void run() {
        Glide.get(application).clearDiskCache();
    }
}
