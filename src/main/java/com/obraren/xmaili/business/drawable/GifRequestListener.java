package com.obraren.xmaili.business.drawable;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.d.c;
import com.bumptech.glide.request.a.q;
import com.bumptech.glide.request.f;

/**
 * Same as DrawableRequestListener for GIF requests, but it calls onResourceLoaded instead.
 */
final class GifRequestListener implements f<c> {

    final ImageLoadCallback listener;

    GifRequestListener(ImageLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, q<c> target, boolean isFirstResource) {
        // Load errors stop here and do not reach the callback.
        return false;
    }

    @Override
    public boolean onResourceReady(c resource, Object model, q<c> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onResourceLoaded(resource);
        }
        return false;
    }
}
