package com.obraren.xmaili.business.constants;

import android.os.Environment;

import java.io.File;

/**
 * Folders on shared storage used by downloads, saved images and photos.
 */
public class StoragePaths {

    /**
     * The public directory type that DownloadManager saves downloaded packages under
     * (setDestinationInExternalPublicDir), i.e. the shared Download folder.
     */
    public static final String downloadsDir = Environment.DIRECTORY_DOWNLOADS;

    /**
     * The app's own folder on shared storage, "/sdcard/xmaili", the same one the APK download
     * service writes to. Images saved for sharing go here, so the gallery can index them.
     */
    public static final String appRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "xmaili";

    /**
     * Camera shots and cropped avatars, "/sdcard/xmaili/images". Callers create it on first use.
     */
    public static final String imagesCacheDir = appRoot + File.separator + "images";
}
