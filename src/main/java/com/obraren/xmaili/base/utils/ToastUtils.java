package com.obraren.xmaili.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows toasts with the application context. Callable from any thread: off the main thread the
 * toast is posted to it. Null or empty text shows nothing.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast.
     */
    public static void show(Context context, String text) {
        show(context, text, false);
    }

    /**
     * Shows the text as a long toast when longDuration is true, otherwise as a short one.
     */
    public static void show(Context context, final String text, boolean longDuration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        final Context toastContext = appContext != null ? appContext : context;
        final int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Looper mainLooper = Looper.getMainLooper();
        if (Looper.myLooper() == mainLooper) {
            Toast.makeText(toastContext, text, duration).show();
        } else {
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(toastContext, text, duration).show();
                }
            });
        }
    }
}
