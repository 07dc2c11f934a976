package com.obraren.xmaili.business.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * 拍照、相册选图和裁剪
 */
public class PictureUtils {

    /**
     * A name from the current time, e.g. "IMG_20240131_154502.jpg".
     */
    public static String createImageFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * Creates the file at path, with its missing parent folders. An existing file is reused.
     * Returns null for a null path or when the file cannot be created.
     */
    public static File createImageFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return null;
            }
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Uri under which another app may read or write file. From Android 7.0 a file Uri may not
     * leave the app, so the file is handed over through the app's FileProvider (authority
     * "&lt;package&gt;.fileprovider"), as ActivityUtils.installApk does.
     */
    public static Uri getShareableUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Asks for the camera and storage permissions. listener hears whether they were granted; on a
     * grant the camera opens and writes its picture to path, returning requestCode.
     */
    @SuppressWarnings("unchecked")
    public static void takePhoto(Activity activity, int requestCode, String path, Consumer listener) {
        PermissionUtils.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new CameraCaptureCallback(listener, path, activity, requestCode));
    }

    /**
     * Opens the gallery. The picked image comes back as the result intent's data Uri.
     */
    public static void selectPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system crop screen on source with the aspect ratio of width:height, scaled to
     * width x height, and saves the JPEG result at outputPath. Nothing opens when outputPath
     * cannot be created or the device has no crop screen.
     */
    public static void cropImage(Activity activity, int requestCode, Uri source, int width, int height, String outputPath) {
        File output = createImageFile(outputPath);
        if (output == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        Uri outputUri = getShareableUri(activity, output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The crop screen may write the output only with a grant, which covers the clip's Uri.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Devices without a crop screen: the picture is left as it is.
            e.printStackTrace();
        }
    }
}
