package com.obraren.xmaili.business.photo.previewlibrary.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * Loads the images of the preview into its views (the app's implementation is PhotoImageLoader).
 */
public interface PreviewImageLoader {

    /**
     * Loads an animated image.
     */
    void loadThumbnail(@NonNull Fragment fragment, @NonNull String thumbnailUrl, ImageView thumbnailView, @NonNull PreviewLoadCallback callback);

    void loadImage(@NonNull Fragment fragment, @NonNull String thumbnailUrl, ImageView thumbnailView, @NonNull PreviewLoadCallback callback);

    /**
     * Clears the memory cache.
     */
    void pauseRequests(@NonNull Context context);

    /**
     * Stops the fragment's requests.
     */
    void resumeRequests(@NonNull Fragment fragment);
}
