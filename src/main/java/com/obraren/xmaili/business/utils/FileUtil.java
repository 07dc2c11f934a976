package com.obraren.xmaili.business.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * Copies srcPath to destPath, creating dir first when it does not exist. An existing file at
     * destPath is overwritten. Returns false for a null or missing source or any I/O failure.
     */
    public static boolean copyFile(String srcPath, String destPath, String dir) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        if (dir != null) {
            File directory = new File(dir);
            if (!directory.exists() && !directory.mkdirs()) {
                return false;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Each unit is 1024 times the one before: 512 gives "512B", 1536 gives "1.50KB" and
     * 5242880 gives "5.00MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", megaByte / 1024);
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
