/*
 * Decides whether a text, such as clipboard content, should trigger a product search, keeping its
 * counters in a preferences file that is wiped at each change of day. shouldSearch runs the checks
 * in order and calls apply only when all pass: trimmed length, not special text, the per-minute
 * limit and then the daily limit.
 */
package com.obraren.xmaili.module.search.data;

import android.content.Context;

import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.business.utils.TextValidator;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class SearchRateLimiter {
    private static final String COUNT_IN_MINUTE_KEY = "search_count_in_minute";
    private static final String LAST_TIME_KEY = "search_last_time";
    private static final String COUNT_TODAY_KEY = "search_count_today";
    private static final String PRODUCT_TODAY_KEY = "search_product_today";
    private static final String TODAY_KEY = "search_today";
    private SharedPrefs prefs;
    private Context context;
    private long now;

    /**
     * 判断是否应该进行搜索商品
     */
    public boolean shouldSearch(String keyword, Context context) {
        prefs = SharedPrefs.open(context.getApplicationContext(), "search_recommend_file", Context.MODE_PRIVATE);
        // now is fixed once, so every check in a call sees the same time.
        now = System.currentTimeMillis();
        resetDailyCountIfNeeded();
        // && short-circuits, so text rejected by length or kind never reaches the counters, and a
        // rate-limited call leaves the daily count alone.
        boolean should = isLengthValid(keyword)
                && !isSpecialText(keyword)
                && !isRateLimited()
                && !exceedsDailyLimit(keyword);
        if (should) {
            commitPrefs();
        }
        return should;
    }

    private void resetDailyCountIfNeeded() {
        int resetDay = prefs.getInt(TODAY_KEY, 0);
        int todayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The stored day of month is compared with today: stored 14 and today 15 clears every key,
        // including both counters, and stores 15 with a synchronous commit.
        if (resetDay == 0 || resetDay != todayOfMonth) {
            prefs.clear();
            prefs.putInt(TODAY_KEY, todayOfMonth);
            prefs.commit();
        }
    }

    private void commitPrefs() {
        prefs.apply();
    }

    private boolean isLengthValid(String keyword) {
        // Bounds are inclusive on the trimmed text: lengths 10 to 90 pass, and null fails.
        return keyword != null && keyword.trim().length() >= 10 && keyword.trim().length() <= 90;
    }

    public boolean isSpecialText(String text) {
        return TextValidator.isLink(text) || TextValidator.isNumeric(text)
                || TextValidator.isShareCode(text) || TextValidator.isEmail(text)
                || TextValidator.isPhoneNumber(text);
    }

    private boolean isDuplicateProduct(String keyword) {
        Set<String> keywords = prefs.getStringSet(PRODUCT_TODAY_KEY, new HashSet<>());
        if (keywords.size() == 0 || !keywords.contains(keyword)) {
            keywords.add(keyword);
            prefs.putStringSet(PRODUCT_TODAY_KEY, keywords);
            return false;
        }
        return true;
    }

    private boolean isRateLimited() {
        int countInLastMinute = prefs.getInt(COUNT_IN_MINUTE_KEY, 0);
        // With no stored time the default is a minute ago, so the first call starts a window.
        long lastTime = prefs.getLong(LAST_TIME_KEY, now - 60_000);
        // Four calls pass per minute window: the first opens it with count 1, the next three raise
        // it to 4, and a fifth within 60 seconds is blocked.
        if (now - lastTime < 60_000) {
            if (countInLastMinute < 4) {
                prefs.putInt(COUNT_IN_MINUTE_KEY, countInLastMinute + 1);
                return false;
            } else {
                return true;
            }
        } else {
            prefs.putLong(LAST_TIME_KEY, now);
            prefs.putInt(COUNT_IN_MINUTE_KEY, 1);
            return false;
        }
    }

    private boolean exceedsDailyLimit(String keyword) {
        int searchCountToday = prefs.getInt(COUNT_TODAY_KEY, 0);
        // Twenty searches pass per day; the count is reset only by resetDailyCountIfNeeded.
        if (searchCountToday < 20) {
            prefs.putInt(COUNT_TODAY_KEY, searchCountToday + 1);
            return false;
        } else {
            return true;
        }
    }

}
