package com.obraren.xmaili.business.fragment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fills in a NiceDialog's views. It is Parcelable so the dialog can keep it in its
 * saved state; nothing is written, so a restored listener is the empty one from
 * ViewConvertListenerCreator.
 */
public abstract class ViewConvertListener implements Parcelable {

    public static final Creator<ViewConvertListener> CREATOR = new ViewConvertListenerCreator();

    public ViewConvertListener() {
    }

    protected ViewConvertListener(Parcel in) {
    }

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
