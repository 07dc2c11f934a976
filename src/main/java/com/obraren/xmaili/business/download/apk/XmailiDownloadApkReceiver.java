/*
 * Turns the download service's broadcasts into EventBus DownloadEvents: 1 on start, 2 with
 * progress, 3 with the apk path, 5 on cancel and 4 on error. Each update also hands the progress
 * object to the manager, and every finish, cancel or error unregisters the manager's receiver. A
 * finished apk is installed only when its path resolves to a file directly inside the xmaili
 * directory on external storage.
 */
package com.obraren.xmaili.business.download.apk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.business.c.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 接收新版本 APK 下载的广播消息
 */
public class XmailiDownloadApkReceiver extends BroadcastReceiver {
    /**
     * One object per receiver, mutated on each update; the manager and every progress event hold
     * this same reference.
     */
    private ApkProgress progress = new ApkProgress();

    @Override
    public void onReceive(Context context, Intent intent) {
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        if (XmailiDownloadApkService.ACTION_START.equals(intent.getAction())) {
            EventBus.getDefault().post(new DownloadEvent(1));

        } else if (XmailiDownloadApkService.ACTION_UPDATE.equals(intent.getAction())) {
            progress.setProgress(intent.getIntExtra(ApkExtras.PROGRESS_EXTRA, 0));
            progress.setFinishedLength(intent.getIntExtra(ApkExtras.APK_FINISH_LENGTH_EXTRA, 0));
            progress.setTotalLength(intent.getIntExtra(ApkExtras.APK_LENGTH_EXTRA, 0));
            manager.setProgress(progress);
            EventBus.getDefault().post(new DownloadEvent(2, progress));

        } else if (XmailiDownloadApkService.ACTION_FINISHED.equals(intent.getAction())) {
            String apkPath = intent.getStringExtra(ApkExtras.APK_PATH_EXTRA);
            EventBus.getDefault().post(new DownloadEvent(3, apkPath));
            // unregister also clears the manager's progress, so isActive turns false once the
            // download has finished.
            manager.unregister();
            if (isInApkDirectory(apkPath)) {
                ActivityUtils.installApk(apkPath, context);
            }

        } else if (XmailiDownloadApkService.ACTION_CANCEL.equals(intent.getAction())) {
            EventBus.getDefault().post(new DownloadEvent(5));
            manager.unregister();

        } else if (XmailiDownloadApkService.ACTION_ERROR.equals(intent.getAction())) {
            EventBus.getDefault().post(new DownloadEvent(4));
            manager.unregister();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links, so /sdcard/xmaili/../other/a.apk has parent
     * /sdcard/other and is rejected; the parent must equal the directory exactly, so files in
     * subdirectories are rejected too.
     */
    private static boolean isInApkDirectory(String apkPath) {
        if (apkPath == null) {
            return false;
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "xmaili").getCanonicalFile();
            File file = new File(apkPath).getCanonicalFile();
            return dir.equals(file.getParentFile()) && file.isFile();
        } catch (IOException e) {
            return false;
        }
    }
}
