// Stand-in for the Sensors Analytics SDK: only the members this app implements.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/**
 * A screen that tells the SDK its own URL and extra properties for its page-view event.
 */
public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties();
}
