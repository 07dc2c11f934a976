/*
 * Parcelable creator for ImagePreviewInfo. The framework's untyped createFromParcel and newArray
 * delegate to typed helpers, which call the Parcel constructor or allocate an array of the
 * requested size.
 */
package com.obraren.xmaili.business.photo;

import android.os.Parcel;
import android.os.Parcelable;

final class ImagePreviewInfoCreator implements Parcelable.Creator {
    public ImagePreviewInfo parseInfo(Parcel in) {
        return new ImagePreviewInfo(in);
    }

    public ImagePreviewInfo[] newInfoArray(int size) {
        return new ImagePreviewInfo[size];
    }

    @Override
    public Object[] newArray(int size) {
        return newInfoArray(size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return parseInfo(source);
    }
}
