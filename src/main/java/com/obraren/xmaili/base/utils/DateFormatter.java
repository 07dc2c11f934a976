package com.obraren.xmaili.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times for list rows.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * The date part of a server time as "yyyy-MM-dd": "2019-03-08 12:30:00" gives "2019-03-08",
     * and a time in epoch milliseconds is formatted to that pattern. Null gives "".
     */
    public static String format(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String trimmed = time.trim();
        if (TextUtils.isDigitsOnly(trimmed)) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(trimmed)));
            } catch (NumberFormatException e) {
                return trimmed;
            }
        }
        int space = trimmed.indexOf(' ');
        return space > 0 ? trimmed.substring(0, space) : trimmed;
    }
}
