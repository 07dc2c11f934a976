/*
 * Reports, deletes and clears the on-disk image cache in GlideConfiguration.GLIDE_CACHE_DIR under
 * the application's cache directory, and clears Glide's memory cache. Size reporting walks the
 * directory recursively and formats the byte total. Deletion also walks it recursively, removing
 * files before their parent directories. The Glide clear calls depend on the thread: a disk clear
 * called on the main thread is handed to a new ClearCacheTask thread, and a memory clear runs only
 * on the main thread. Failures are caught and printed, then reported as a fallback string or a
 * false return.
 */
package com.obraren.xmaili.business.drawable;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Returns a readable size such as "1.50KB", or a fixed failure text if building the path or
     * walking the directory throws.
     */
    public String getCacheSize(Application application) {
        try {
            File cacheDirectory = new File(application.getCacheDir() + "/" + GlideConfiguration.GLIDE_CACHE_DIR);
            return formatSize(getDirectorySize(cacheDirectory));
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    public boolean deleteCacheDirectory(Application application) {
        return deleteFile(application.getCacheDir() + "/" + GlideConfiguration.GLIDE_CACHE_DIR, true);
    }

    /**
     * Returns true once the clear has been started or has run; when it is started on a new thread,
     * a failure inside that thread does not change this result.
     */
    public boolean clearDiskCache(Application application) {
        boolean success = true;
        try {
            // Glide's disk clear must run off the main thread, so main-thread callers hand it to a
            // background thread instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new ClearCacheTask(this, application)).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public boolean clearMemoryCache(Application application) {
        boolean success = false;
        try {
            // Glide's memory clear works only on the main thread; called from any other thread,
            // this method does nothing and returns false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Sums file lengths depth-first; listFiles() returns null for a missing or unreadable
     * directory, which counts as zero bytes.
     */
    private long getDirectorySize(File dir) {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirectorySize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and stops at the first unit below 1, rounding half-up to two
     * places: 1536 gives kiloByte 1.5 and megaByte about 0.0015, so "1.50KB". Below 1024 the raw
     * double is printed, so 512 gives "512.0Byte".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Deletes children before the path itself, because a directory must be empty before it can be
     * removed; with delete false, only the contents are removed. Returns true unless an exception
     * is thrown along the way.
     */
    private boolean deleteFile(String path, boolean delete) {
        boolean isDeleted = true;
        try {
            File file = new File(path);
            if (file != null && file.isDirectory()) {
                File[] array = file.listFiles();
                for (File subFile : array) {
                    deleteFile(subFile.getAbsolutePath(), true);
                }
            }
            if (delete) {
                if (file != null && !file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            isDeleted = false;
            e.printStackTrace();
        }
        return isDeleted;
    }
}
