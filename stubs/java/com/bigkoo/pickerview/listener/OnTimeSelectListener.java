// Stand-in for Android-PickerView: the listener this app implements.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date the user picked.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the picked day, at midnight local time
     * @param v    the view the picker was shown for, or null
     */
    void onTimeSelect(Date date, View v);
}
