/*
 * Fills the share dialog's copy-text view with the given content and makes it scrollable; null or
 * empty content leaves the view untouched.
 */
package com.obraren.xmaili.mall.activity;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;

class CopyContentRunnable implements Runnable {
    final ShareProductDialogActivity activity;
    final String content;

    CopyContentRunnable(ShareProductDialogActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(content)) {
            activity.mTvCopyContent.setText(content);
            // ScrollingMovementMethod lets the TextView scroll text that is taller than the view.
            activity.mTvCopyContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }
}
