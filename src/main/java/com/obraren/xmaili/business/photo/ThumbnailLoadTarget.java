/*
 * Works like ImageLoadTarget but is used for thumbnails: after the base class has handled the
 * loaded drawable, the preview callback is told that loading finished.
 */
package com.obraren.xmaili.business.photo;

import android.graphics.drawable.Drawable;

import com.obraren.xmaili.business.drawable.ImageLoadCallback;
import com.obraren.xmaili.business.photo.previewlibrary.loader.PreviewLoadCallback;

class ThumbnailLoadTarget extends ImageLoadCallback {

    final PhotoImageLoader loader;
    final PreviewLoadCallback callback;

    ThumbnailLoadTarget(PhotoImageLoader loader, PreviewLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onDrawableLoaded(Drawable resource) {
        super.onDrawableLoaded(resource);
        // The check allows this target to be built without a preview callback.
        if (callback != null)
            callback.onLoadFinished();
    }

}
