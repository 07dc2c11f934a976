package com.obraren.xmaili.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Window appearance shared by the screens that draw under the status bar.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Switches the status bar icons to dark (for light title bars) or back to light. Needs Android
     * 6.0; on older systems, or without an activity, nothing changes.
     */
    public static void setDarkMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
