/*
 * Intent extra names shared by the download service, its broadcast receiver and the manager that
 * starts it.
 */
package com.obraren.xmaili.business.download.apk;

public interface ApkExtras {
    String URL_EXTRA = "url";
    String APK_NAME_EXTRA = "apk_name";
    String APK_PATH_EXTRA = "apk_path";
    String APK_LENGTH_EXTRA = "apk_length";
    String APK_FINISH_LENGTH_EXTRA = "apk_finish_length";
    String PROGRESS_EXTRA = "progress";
}
