/*
 * Copies an image file into the system media store, then asks the media scanner to index the
 * original path. Nothing happens for a null context or an empty path.
 */
package com.obraren.xmaili.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class GalleryUtils {


    public static void insertImageToGallery(Context context, String imagePath) {
        if (context != null && !TextUtils.isEmpty(imagePath)) {

            try {
                // insertImage adds a new entry with a fixed title and description each time, so
                // repeated calls add duplicates. A missing file throws FileNotFoundException,
                // which is printed, and the scan broadcast is skipped.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, "xmaili", "img");
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
