/*
 * Starts an apk download by sending ACTION_START to the download service, after registering one
 * receiver for the service's five broadcast actions. That receiver writes the latest progress back
 * here, so isActive reports whether an update has arrived since the last unregister. unregister
 * drops both the receiver and the progress; the receiver calls it on finish, cancel or error.
 */
package com.obraren.xmaili.business.download.apk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

/**
 * Use the manager for apk downloading
 */
public class ApkDownloadManager {
    /**
     * Set by getInstance; the public constructor can still create separate instances that do not
     * share this one's receiver.
     */
    private volatile static ApkDownloadManager instance;
    private volatile XmailiDownloadApkReceiver receiver;
    private final Context context;
    private ApkProgress progress;

    /**
     * Only the first call's context is used; a null context gives an instance whose startDownload
     * and unregister do nothing.
     */
    public static ApkDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (XmailiDownloadApkReceiver.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public ApkDownloadManager(Context context) {
        this.context = context;
    }

    public void startDownload(String url, String apkName) {
        if (context != null) {
            // Registering before the service starts means the START broadcast sent from its
            // download thread has a receiver.
            registerReceiver(context);
            Intent intent = new Intent(context, XmailiDownloadApkService.class);
            intent.setAction(XmailiDownloadApkService.ACTION_START);
            intent.putExtra(ApkExtras.URL_EXTRA, url);
            // A null or empty name is replaced by a fixed default name.
            intent.putExtra(ApkExtras.APK_NAME_EXTRA, TextUtils.isEmpty(apkName) ? "小麦粒" : apkName);
            context.startService(intent);
        }
    }

    private void registerReceiver(Context context) {
        // The null check keeps repeated startDownload calls from registering a second receiver.
        if (receiver == null) {
            receiver = new XmailiDownloadApkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(XmailiDownloadApkService.ACTION_START);
            intentFilter.addAction(XmailiDownloadApkService.ACTION_UPDATE);
            intentFilter.addAction(XmailiDownloadApkService.ACTION_FINISHED);
            intentFilter.addAction(XmailiDownloadApkService.ACTION_CANCEL);
            intentFilter.addAction(XmailiDownloadApkService.ACTION_ERROR);
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public ApkProgress getProgress() {
        return progress;
    }

    public void setProgress(ApkProgress progress) {
        this.progress = progress;
    }

    public void unregister() {
        if (context != null) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
            progress = null;
        }
    }

    /**
     * True from the first update broadcast until unregister, so a download that has started but
     * not yet sent progress reports inactive.
     */
    public boolean isActive() {
        return progress != null;
    }
}
