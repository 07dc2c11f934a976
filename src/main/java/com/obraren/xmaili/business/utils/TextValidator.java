package com.obraren.xmaili.business.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Recognises kinds of text that are not product names, e.g. clipboard text that
 * SearchRateLimiter must not send to the product search. Each check trims the text first; null or
 * empty text is none of these kinds.
 */
public class TextValidator {

    /**
     * An http(s) or www address anywhere in the text.
     */
    private static final Pattern LINK = Pattern.compile("(?i)(https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)*\\S*");

    private static final Pattern NUMERIC = Pattern.compile("[+-]?\\d+(\\.\\d+)?");

    private static final Pattern EMAIL = Pattern.compile("[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19, optionally after +86 or 86.
     */
    private static final Pattern PHONE = Pattern.compile("(\\+?86)?1[3-9]\\d{9}");

    /**
     * The marker this app puts into its invite share text (TabPresenter and LoginActivity look
     * for it on the clipboard).
     */
    private static final String SHARE_CODE_MARKER = "~_#";

    /**
     * True when the text contains a web address, e.g. "好物 https://m.tb.cn/h.abc".
     */
    public static boolean isLink(String text) {
        return !TextUtils.isEmpty(text) && LINK.matcher(text.trim()).find();
    }

    /**
     * True when the whole text is one number, e.g. "12345678901" or "-3.5".
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && NUMERIC.matcher(text.trim()).matches();
    }

    /**
     * True when the text carries this app's share (invite) code marker "~_#".
     */
    public static boolean isShareCode(String text) {
        return !TextUtils.isEmpty(text) && text.contains(SHARE_CODE_MARKER);
    }

    /**
     * True when the whole text is one email address, e.g. "name@example.com".
     */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * True when the whole text is one mobile number. Spaces and dashes between the digits are
     * ignored, so "138 1234 5678" and "+86 138-1234-5678" count.
     */
    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && PHONE.matcher(text.trim().replaceAll("[\\s\\-]", "")).matches();
    }
}
