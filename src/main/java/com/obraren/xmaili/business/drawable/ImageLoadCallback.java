/*
 * Callback base class with empty hooks; override onDrawableLoaded for still-image loads or
 * onResourceLoaded for GIF loads, as the request listeners call them.
 */
package com.obraren.xmaili.business.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ImageLoadCallback {

    public void onResourceLoaded(GifDrawable resource) {
    }

    public void onDrawableLoaded(Drawable resource) {
    }
}
