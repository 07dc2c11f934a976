package com.obraren.xmaili.business.photo.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * One image of the preview. It travels to the preview screen in the intent, hence Parcelable.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    /**
     * Where the thumbnail sits on screen; null when unknown.
     */
    Rect getBounds();

    @Nullable
    String getVideoUrl();
}
