// Stand-in for the Sensors Analytics SDK: only the members this app calls; every call is a no-op and
// nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Event tracking, user profile and auto-track switches. One shared instance exists from the start,
 * so calls made before initialisation are accepted too.
 */
public class SensorsDataAPI {

    /**
     * How the SDK reports in debug builds.
     */
    public enum DebugMode {
        DEBUG_OFF
    }

    /**
     * Events the SDK can record by itself.
     */
    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_VIEW_SCREEN,
        APP_CLICK
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the SDK with the receiving server's URL.
     */
    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void identify(String distinctId) {
    }

    public void login(String loginId) {
    }

    public void enableLog(boolean enable) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void trackInstallation(String eventName) {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void showUpX5WebView(Object webView, boolean enableVerify) {
    }
}
