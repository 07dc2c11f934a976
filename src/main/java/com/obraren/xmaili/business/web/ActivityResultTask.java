package com.obraren.xmaili.business.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Hands the picked or photographed image to the page's file chooser.
 */
class ActivityResultTask implements Runnable {

    final CommonWebViewActivity activity;
    final int requestCode;
    final Intent data;

    ActivityResultTask(CommonWebViewActivity activity, int requestCode, Intent data) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.data = data;
    }

    /**
     * A gallery pick gives its content uri; a photo is the file the camera wrote. Each callback is
     * answered once, with null when there is no image.
     */
    @Override
    public void run() {
        Uri uri = null;
        if (requestCode == CommonWebViewActivity.REQUEST_PICK_IMAGE) {
            uri = data != null ? data.getData() : null;
        } else if (activity.cameraImagePath != null) {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), activity.cameraImagePath));
        }
        if (activity.uploadCallback != null) {
            activity.uploadCallback.onReceiveValue(uri);
            activity.uploadCallback = null;
        }
        if (activity.uploadCallbackArray != null) {
            activity.uploadCallbackArray.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            activity.uploadCallbackArray = null;
        }
    }
}
