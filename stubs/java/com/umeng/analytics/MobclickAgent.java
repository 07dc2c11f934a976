// Stand-in for the Umeng analytics SDK: only the members this app calls; it records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page and process events for Umeng analytics. Every call is a no-op.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * Marks the start of a page view (BaseFragment.onResume).
     */
    public static void onPageStart(String pageName) {
    }

    /**
     * Marks the end of a page view (BaseFragment.onPause).
     */
    public static void onPageEnd(String pageName) {
    }

    /**
     * Lets the SDK save its state before the app kills its own process (test mode restart).
     */
    public static void onKillProcess(Context context) {
    }
}
