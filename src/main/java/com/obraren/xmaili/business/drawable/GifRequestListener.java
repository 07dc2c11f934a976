/*
 * Glide listener for GIF loads that hands each successfully decoded GifDrawable to an optional
 * ImageLoadCallback's onResourceLoaded and stays silent on failure.
 */
package com.obraren.xmaili.business.drawable;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class GifRequestListener implements RequestListener<GifDrawable> {

    final ImageLoadCallback listener;

    GifRequestListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // False keeps Glide's default failure handling, such as the error drawable, in place; no
        // callback method fires.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onResourceLoaded(resource);
        }
        // False lets Glide still put the GIF into the target, so the callback only observes the
        // result.
        return false;
    }
}
