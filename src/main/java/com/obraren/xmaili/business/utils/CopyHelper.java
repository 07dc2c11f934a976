package com.obraren.xmaili.business.utils;

import android.content.Context;

import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;

/**
 * Follow-up work after the user copies share text out of the app.
 */
public class CopyHelper {

    /**
     * Called once the recommendation text of a product share has been put on the clipboard.
     * Records the copy as an all_click event with the same title, type and name that the share
     * dialog reports when it opens, and "复制推荐" as the clicked element.
     */
    public static void onContentCopied(Context context) {
        SensorsTracker.trackAllClick("全部", "复制推荐", "专题", "分享模块", null, null);
    }
}
