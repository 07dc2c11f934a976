/*
 * Glide listener for Drawable loads that passes each successfully loaded Drawable to an optional
 * ImageLoadCallback's onDrawableLoaded and ignores failures.
 */
package com.obraren.xmaili.business.drawable;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class DrawableRequestListener implements RequestListener<Drawable> {

    final ImageLoadCallback listener;

    DrawableRequestListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own handling, such as showing the error
        // drawable; the callback is never told of a failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onDrawableLoaded(resource);
        }
        // False leaves Glide to set the resource on the target as usual, so the callback runs
        // alongside display rather than replacing it.
        return false;
    }
}
