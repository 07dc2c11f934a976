/*
 * Implements the preview library's loader with the app's ImageLoader and Glide. Thumbnails go
 * through the GIF loading path and full images through the plain image path, and each request gets
 * a target that reports completion to the preview callback.
 */
package com.obraren.xmaili.business.photo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.photo.previewlibrary.loader.PreviewImageLoader;
import com.obraren.xmaili.business.photo.previewlibrary.loader.PreviewLoadCallback;

public class PhotoImageLoader implements PreviewImageLoader {

    @Override
    public void loadThumbnail(@NonNull Fragment fragment, @NonNull String thumbnailUrl, ImageView thumbnailView, @NonNull final PreviewLoadCallback callback) {
        // Thumbnails are loaded through the GIF path, so animated thumbnails can be shown.
        ImageLoader.loadGif(fragment.getContext(), thumbnailView, thumbnailUrl, null, new ThumbnailLoadTarget(this, callback));
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @NonNull String thumbnailUrl, ImageView thumbnailView, final @NonNull PreviewLoadCallback callback) {
        ImageLoader.loadImage(fragment.getContext(), thumbnailView, thumbnailUrl, null, new ImageLoadTarget(this, callback));
    }

    @Override
    public void pauseRequests(@NonNull Context context) {
        // Clears the memory cache of the Glide instance obtained from this context.
        Glide.get(context).clearMemory();
    }

    @Override
    public void resumeRequests(@NonNull Fragment fragment) {
        // Forwards a lifecycle stop to the Glide request manager bound to this fragment.
        Glide.with(fragment).onStop();
    }

}
