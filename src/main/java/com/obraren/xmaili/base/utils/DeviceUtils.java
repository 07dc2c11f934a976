package com.obraren.xmaili.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity.
 */
public final class DeviceUtils {

    private static final String PREFS_NAME = "base_device";
    private static final String KEY_PHONE_ID = "phone_id";

    private DeviceUtils() {
    }

    /**
     * A stable id for this device: its ANDROID_ID, or, where the system gives none, a random id
     * made once and kept in the app's preferences. Never empty.
     */
    public static String getPhoneId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String phoneId = prefs.getString(KEY_PHONE_ID, null);
        if (TextUtils.isEmpty(phoneId)) {
            phoneId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_PHONE_ID, phoneId).apply();
        }
        return phoneId;
    }
}
