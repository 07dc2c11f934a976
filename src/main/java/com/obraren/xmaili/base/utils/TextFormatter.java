package com.obraren.xmaili.base.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small text conversions for display, tracking and URLs.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * The text, or "" for null.
     */
    public static String orEmpty(String text) {
        return text != null ? text : "";
    }

    /**
     * Percent-encodes the text so it can sit inside a query parameter of an app link, where the
     * router decodes it again. Null stays null.
     */
    public static String escape(String text) {
        return text != null ? Uri.encode(text) : null;
    }

    /**
     * URL-encodes the text as UTF-8 for a query parameter value. Null becomes "".
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Hides the middle of an account name: up to 3 leading and 4 trailing characters stay, the rest
     * becomes "****", e.g. "13812345678" gives "138****5678" and "abc" gives "a****c". Null or
     * empty text is returned as it is.
     */
    public static String mask(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int length = text.length();
        int head = Math.max(1, Math.min(3, length / 3));
        int tail = Math.min(4, (length - head) / 2);
        return text.substring(0, head) + "****" + text.substring(length - tail);
    }
}
