/*
 * Receives the result of a permission request and, when granted, opens the system camera with its
 * photo written to a file created from filePath. The optional outer listener is told the result
 * first, for both grant and denial, before any camera launch.
 */
package com.obraren.xmaili.business.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

import io.reactivex.functions.Consumer;

final class CameraCaptureCallback implements Consumer {

    final Consumer listener;
    final String filePath;
    final Activity activity;
    final int requestCode;


    CameraCaptureCallback(Consumer listener, String filePath, Activity activity, int requestCode) {
        this.listener = listener;
        this.filePath = filePath;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void accept(Object o) throws Exception {

        // The raw value is cast to Boolean, so the upstream must emit Boolean values. Anything
        // else throws ClassCastException here.
        onPermissionResult((Boolean) o);
    }

    public void onPermissionResult(Boolean granted) throws Exception {
        if (listener != null) {
            listener.accept(granted);
        }
        if (granted) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addCategory("android.intent.category.DEFAULT");
            // If PictureUtils returns no file, nothing is launched and the caller is not told.
            // Otherwise the Uri from getShareableUri is given write permission so the camera app
            // can store the photo. The result comes back through the activity's onActivityResult
            // with requestCode.
            File file = PictureUtils.createImageFile(filePath);
            if (file != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureUtils.getShareableUri(activity, file));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
