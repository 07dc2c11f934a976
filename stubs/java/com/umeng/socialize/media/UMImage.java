// Stand-in for the Umeng share SDK: only the members this app calls; it loads no image.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, given by url or file path, or as a bitmap.
 */
public class UMImage extends BaseMediaObject {
    private String url;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
