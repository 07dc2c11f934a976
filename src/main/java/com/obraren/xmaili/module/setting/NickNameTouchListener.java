/*
 * Clears the nickname field when it is touched while still showing the not-set placeholder, so the
 * user types into an empty field.
 */
package com.obraren.xmaili.module.setting;

import android.view.MotionEvent;
import android.view.View;

class NickNameTouchListener implements View.OnTouchListener {

    final UserInfoActivity activity;

    NickNameTouchListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.mNickNameEditText.getText().toString().equals("昵称未设置")) {
            activity.mNickNameEditText.setText("");
        }
        // False leaves the touch to the EditText itself, for focus and cursor.
        return false;
    }
}
