package com.obraren.xmaili.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversions. They take no Context: the values come from the system
 * resources' display metrics, which match the device screen.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts a pixel size, such as a dimension read with getDimension, to sp.
     */
    public static float toSp(float px) {
        return px / getDisplayMetrics().scaledDensity;
    }

    /**
     * Screen width in pixels in the current orientation.
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels in the current orientation.
     */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
