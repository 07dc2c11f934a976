/*
 * Resolves a Uri to a path of a file the app can read. file: Uris pass through as they are.
 * content: Uris are looked up through their DocumentsContract id or the MediaStore DATA column.
 * When that finds no readable file, the content is streamed into a new file in the cache
 * directory. getPath is the only public entry: getDocumentPath and getDataColumn query the
 * ContentResolver, and copyToCache with closeQuietly does the fallback. No state is kept between
 * calls.
 */
package com.obraren.xmaili.base.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns content and file Uris, such as a picked gallery image, into file paths.
 */
public final class UriUtils {

    /**
     * Private so no instance is made; every member is static.
     */
    private UriUtils() {
    }

    /**
     * The file path behind the Uri. file: Uris give their path; document and media Uris give the
     * file they name; content that has no readable file is copied into the cache directory and
     * that copy's path is returned. Null if the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Schemes are compared case-insensitively. A null scheme fails both checks, so such a Uri
        // gives null at the next test.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String path;
        // Document Uris exist from KitKat on; the version test keeps DocumentsContract from being
        // called on older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else {
            path = getDataColumn(context, uri, null, null);
        }
        // A found path is still dropped when the file cannot be read, and the content is then
        // copied instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        // The document id is the provider's own key, read out of the Uri and parsed per authority
        // below.
        String documentId = DocumentsContract.getDocumentId(uri);
        if ("com.android.externalstorage.documents".equals(authority)) {
            // "primary:DCIM/a.jpg"
            String[] parts = documentId.split(":", 2);
            // The limit of 2 keeps later colons inside the path part. A volume other than
            // "primary" gives null here, so getPath falls back to copying.
            if (parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + File.separator + parts[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                // Download ids must be numeric; any other id throws NumberFormatException, gives
                // null here and leads to the copy in getPath.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(documentId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // "image:1234"
            String[] parts = documentId.split(":", 2);
            // An id without a colon has no type prefix and gives null.
            if (parts.length != 2) {
                return null;
            }
            Uri contentUri;
            if ("image".equals(parts[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(parts[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(parts[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // Queries the chosen media table by _ID with a bound argument: "image:1234" queries
            // Images where _ID = "1234".
            return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
        }
        // Any other document provider is asked for its own DATA column.
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Returns the DATA column of the first row. It returns null when there is no cursor, no row or
     * no such column, or when the query throws. The cursor is closed in finally on every path,
     * including the early return.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy is named from the current time in milliseconds and is left in the cache
        // directory after the call.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null. Then no output file has been opened, and null is
            // returned.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly written file is deleted before null is returned; finally
            // still closes both streams.
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Close errors are swallowed, so a failure closing the input cannot stop the output from being
     * closed after it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
