/*
 * Checks SearchRateLimiter.shouldSearch, which decides whether copied text may be looked up. Only
 * text 10 to 90 characters long once trimmed passes, with no link, bare number, share code, email
 * or phone. Accepted lookups are limited to four per minute and twenty per day. The limiter keeps
 * its counters in a SharedPreferences file that the tests read and edit directly. They use that to
 * wait for its background writes, move the minute window back and change the stored day.
 */
package com.obraren.xmaili.module.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.xmaili.module.search.data.SearchRateLimiter;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Which copied text the search page may look up: SearchRateLimiter's text rules and its minute and day limits. */
@RunWith(RobolectricTestRunner.class)
public class SearchRateLimiterTest {

    private static final String PRODUCT = "夏季纯棉短袖T恤女宽松百搭上衣";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The file the limiter keeps its day count, window start and day in.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("search_recommend_file", Context.MODE_PRIVATE);
    private final SearchRateLimiter limiter = new SearchRateLimiter();

    @Test
    public void onlyProductLikeTextOfTenToNinetyCharactersPasses() {
        assertTrue(allowed(PRODUCT));
        // The surrounding spaces are trimmed, so 90 characters pass.
        assertTrue(allowed("  " + repeat("好", 90) + "  "));
        assertFalse("91", allowed(repeat("好", 91)));
        assertFalse("9 once trimmed", allowed("   九个字的商品名称   "));
        assertFalse("link", allowed("超值好物推荐 https://m.tb.cn/h.abc123"));
        assertFalse("number", allowed("12345678901234"));
        assertFalse("share code", allowed("我的邀请码是ABCD~_#1234"));
        assertFalse("email", allowed("someone.buyer@example.com"));
        assertFalse("phone", allowed("+86 138-1234-5678"));
    }

    @Test
    public void atMostFourAMinuteAndTwentyADay() {
        // Refused text does not use up the quota.
        assertFalse(allowed("https://m.tb.cn/h.abc123"));
        // Worked: at i 4, 8, 12 and 16 a fifth try in the window is refused, then the window moves
        // back; that gives five windows of four, or 20 passes.
        for (int i = 0; i < 20; i++) {
            if (i > 0 && i % 4 == 0) {
                assertFalse("a fifth in one minute", allowed(PRODUCT));
                newMinute();
            }
            assertTrue("search " + (i + 1), allowed(PRODUCT));
        }
        newMinute();
        // A new minute no longer helps once 20 have passed today.
        assertFalse("a 21st in one day", allowed(PRODUCT));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Worked: today % 28 + 1 always differs from today, e.g. 15 gives 16, 28 gives 1 and 31
        // gives 4, so the limiter sees a new day.
        prefs.edit().putInt("search_today", today % 28 + 1).commit();
        assertTrue("a new day starts again", allowed(PRODUCT));
    }

    /** Asks the limiter, then waits for the counters it writes on a worker thread. */
    private boolean allowed(String text) {
        int count = prefs.getInt("search_count_today", 0);
        boolean allowed = limiter.shouldSearch(text, context);
        if (allowed) {
            // Waits only for accepted text, since a refusal writes no count; the next call then
            // reads the updated counter.
            AppHarness.waitUntil(() -> prefs.getInt("search_count_today", 0) != count, 2000);
        }
        return allowed;
    }

    /** Moves the start of the current minute window back by a minute. */
    private void newMinute() {
        long start = prefs.getLong("search_last_time", 0);
        // The stored window start must exist before it can be moved back.
        assertTrue("the window's start is kept", start > 0);
        // Moves the start back 60,000 ms, one full minute, so the next call opens a new window.
        prefs.edit().putLong("search_last_time", start - 60_000).commit();
    }

    private static String repeat(String s, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) {
            out.append(s);
        }
        return out.toString();
    }
}
