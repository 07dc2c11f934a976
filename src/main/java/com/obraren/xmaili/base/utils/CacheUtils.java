/*
 * Measures and empties the app's cache. getCacheSize and clearCache both visit the internal cache
 * directory, and the external one only while storage is mounted. They walk each tree recursively,
 * through sizeOf or deleteContents, and formatSize turns the byte total into a unit string.
 */
package com.obraren.xmaili.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and cleanup of the app's cache directories (internal, and external when mounted).
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Total size of the cache directories, formatted like "0MB", "512KB" or "3.25MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside the cache directories. The directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied first because File.delete does not remove a directory that
            // still has entries.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0MB";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Rounding up keeps small non-zero caches from showing "0KB": 512 bytes is 0.5 KB,
            // which shows as "1KB".
            return String.format(Locale.US, "%.0fKB", Math.ceil(kb));
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            // Example: 3407872 bytes is 3328 KB, which shows as "3.25MB".
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
