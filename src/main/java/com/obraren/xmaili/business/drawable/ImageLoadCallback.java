package com.obraren.xmaili.business.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.d.c;

/**
 * Both methods do nothing by default; override only the one you need.
 */
public class ImageLoadCallback {

    public void onResourceLoaded(c resource) {
    }

    public void onDrawableLoaded(Drawable resource) {
    }
}
