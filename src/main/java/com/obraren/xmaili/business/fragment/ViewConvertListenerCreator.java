/*
 * Parcelable creator that rebuilds ViewConvertListener objects from a parcel.
 */
package com.obraren.xmaili.business.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewConvertListenerCreator implements Parcelable.Creator<ViewConvertListener> {
    @Override
    public ViewConvertListener createFromParcel(Parcel source) {
        // The rebuilt listener's convertView does nothing, so a dialog that receives it leaves its
        // views unbound.
        return new ViewConvertListener(source) {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
            }
        };
    }

    @Override
    public ViewConvertListener[] newArray(int size) {
        return new ViewConvertListener[size];
    }
}
