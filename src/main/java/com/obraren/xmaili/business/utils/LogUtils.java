package com.obraren.xmaili.business.utils;

import android.util.Log;

import com.obraren.xmaili.business.config.DebugConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Debug log helpers. Nothing is written in release builds (DebugConfig.isDebug() false).
 */
public class LogUtils {

    private static final String TAG = "xmaili";

    /**
     * The JSON helpers below each log under their own tag, so request bodies of one kind can be
     * filtered in logcat.
     */
    private static final String TAG_JSON = "xmaili-json";
    private static final String TAG_FRIEND = "xmaili-friend";
    private static final String TAG_ORDER = "xmaili-order";
    private static final String TAG_SEARCH = "xmaili-search";

    /**
     * A null message is written as "null".
     */
    public static void log(String message) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void logJson(String json) {
        printJson(TAG_JSON, json);
    }

    /**
     * 好友接口的请求体
     */
    public static void logFriendJson(String json) {
        printJson(TAG_FRIEND, json);
    }

    /**
     * 订单接口的请求体
     */
    public static void logOrderJson(String json) {
        printJson(TAG_ORDER, json);
    }

    /**
     * 搜索接口的请求体
     */
    public static void logSearchJson(String json) {
        printJson(TAG_SEARCH, json);
    }

    /**
     * Indents an object or array by 2 spaces. Text that is not JSON is written as it is.
     */
    private static void printJson(String tag, String json) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception e) {
            // Not valid JSON: the raw text is logged.
        }
        Log.d(tag, text);
    }
}
