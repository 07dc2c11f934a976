/*
 * Wraps the system DownloadManager for apk downloads: startDownload hands each request to a new
 * thread, which enqueues it and records the returned download id against the caller's key. The id
 * map and the two key lists let the completion receiver find a finished download's key, decide
 * whether to install it, and drop it from the active list. Both receivers are registered when the
 * singleton is built. They are unregistered once both lists are empty, which also clears the
 * static instance so the next getInstance builds and registers a new one.
 */
package com.obraren.xmaili.business.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obraren.xmaili.business.constants.StoragePaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务管理器
 *
 */
public class DownloadTaskManager {
    /**
     * Fetched lazily by the first doDownload, so it stays null until a download has been started.
     */
    DownloadManager downloadManager;
    Context context;
    private volatile static DownloadTaskManager downloadTaskManager;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver completeReceiver;

    /**
     * Keys of enqueued downloads not yet reported complete; the completion receiver removes a key
     * when its download finishes.
     */
    List<String> activeTasks;
    /**
     * Keys whose download should open the installer when it completes.
     */
    List<String> installTasks;

    /**
     * Maps each id returned by enqueue to the caller's key; downloads with an empty key are never
     * added, so the completion receiver ignores them.
     */
    ConcurrentHashMap<Long, String> hashMap;

    /**
     * Double-checked locking on the volatile field; the context passed after the first call is
     * ignored until the instance is released.
     */
    public static DownloadTaskManager getInstance(Context context) {
        if (null == downloadTaskManager) {
            synchronized (DownloadTaskManager.class) {
                if (null == downloadTaskManager) {
                    downloadTaskManager = new DownloadTaskManager(context);
                }
            }
        }
        return downloadTaskManager;
    }

    private DownloadTaskManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        activeTasks = Collections.synchronizedList(new ArrayList<String>());
        installTasks = Collections.synchronizedList(new ArrayList<String>());
        hashMap = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Package-added intents carry a package: uri, so the filter must name that data scheme or it
     * matches nothing.
     */
    private void registerReceivers() {
        packageReceiver = new DownloadPackageReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver, intentFilter);

        completeReceiver = new DownloadCompleteReceiver(this);
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void startDownload(String name, String url, String key, boolean install) {
        new Thread(new DownloadStarter(this, name, url, key, install)).start();
    }

    final void doDownload(String name, String url, String key, boolean install) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With no name, the current time in milliseconds becomes the file name; ".apk" is
            // added only when missing, so "app" and "app.apk" both give app.apk.
            String fileName = name;
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(".apk")) {
                fileName = fileName + ".apk";
            }
            request.setDestinationInExternalPublicDir(StoragePaths.downloadsDir, fileName);
            request.setDescription((name != null ? name : "") + "新版本下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The returned id is the one the completion broadcast later carries as its download id
            // extra.
            long did = downloadManager.enqueue(request);
            // A download with a null or empty key is still enqueued but never tracked, so it is
            // never installed and does not keep the receivers registered.
            if (!TextUtils.isEmpty(key)) {
                hashMap.put(did, key);
                activeTasks.add(key);
                if (install) {
                    installTasks.add(key);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a url the request rejects, ends in a toast; it is posted
            // to the main looper rather than shown from this worker thread.
            new Handler(Looper.getMainLooper()).post(new DownloadErrorToast(this, name));
        }
    }

    /**
     * Called after each completion; both lists must be empty before the receivers are dropped.
     */
    final void releaseIfIdle() {
        if (activeTasks.isEmpty() && installTasks.isEmpty()) {
            unregisterAndClear();
        }
    }

    /**
     * Nulling the static field after unregistering makes the next getInstance build a fresh
     * manager with new receivers.
     */
    private void unregisterAndClear() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(completeReceiver);

        activeTasks.clear();
        installTasks.clear();
        hashMap.clear();

        downloadTaskManager = null;
    }

    /**
     * Tears down the current instance, if any, whether or not downloads are still tracked.
     */
    public static void release() {
        if (downloadTaskManager != null) {
            downloadTaskManager.unregisterAndClear();
        }
    }
}
