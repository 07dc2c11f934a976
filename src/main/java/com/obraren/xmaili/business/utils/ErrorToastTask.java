/*
 * Runnable that shows a toast joining a message and an exception's message with a colon, so an
 * error can be reported on the UI thread.
 */
package com.obraren.xmaili.business.utils;

import android.content.Context;

import com.obraren.xmaili.base.utils.ToastUtils;

final class ErrorToastTask implements Runnable {

    final Context context;
    final String message;
    final Exception error;


    ErrorToastTask(Context context, String message, Exception error) {
        this.context = context;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        // If the exception has no message, the text ends in "null"; for example message "a" gives
        // "a:null".
        ToastUtils.show(context, message + ":" + error.getMessage());
    }
}
