package com.obraren.xmaili.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * System state helpers: status and navigation bar sizes, the clipboard, the network, the ROM and
 * whether the app is in the foreground.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Gives the status bar placeholder view the height of the status bar, so the content below it
     * starts under the bar when the window draws behind it.
     */
    public static void fitStatusBar(Context context, View statusBarView) {
        if (context == null || statusBarView == null) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        statusBarView.setLayoutParams(params);
    }

    /**
     * Height of the status bar in pixels, from the system "status_bar_height" dimension; 0 if the
     * system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Height in pixels of the navigation bar: the part of the real screen height that the window's
     * display does not report. 0 on devices without one.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return Math.max(0, realMetrics.heightPixels - metrics.heightPixels);
    }

    /**
     * Whether the activity's window is laid out behind the status bar (translucent status bar or
     * full-screen layout).
     */
    public static boolean isImmersive(Activity activity) {
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /**
     * Text of the first clipboard item, or "" when the clipboard is empty. Never null.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text != null ? text.toString() : "";
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void setClipboardText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Whether there is an active, connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device's ROM, which decides the push channel: 2 for Xiaomi (MIUI), 3 for Huawei and
     * Honor (EMUI), 0 for any other.
     */
    public static int getRomType() {
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return 2;
        }
        if ("huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer)) {
            return 3;
        }
        return 0;
    }

    /**
     * The app's state: 0 while a screen of this process is in the foreground, 1 while it is in the
     * background (then pass-through push messages are shown as notifications too).
     */
    public static int getState() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 0 : 1;
    }
}
