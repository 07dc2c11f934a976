package com.obraren.xmaili.business.photo.previewlibrary.loader;

/**
 * Told when an image of the preview has been shown.
 */
public interface PreviewLoadCallback {

    void onLoadFinished();
}
