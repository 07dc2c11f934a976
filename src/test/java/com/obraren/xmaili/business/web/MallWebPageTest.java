/*
 * Robolectric tests that open the mall web screen through the same deep link the launcher builds,
 * each against a fresh stub backend that setUp starts and tearDown stops. The open helper
 * navigates, waits for the started intent and launches it, so each test begins on a created
 * screen. The first test follows one logged-in user: the URL loaded, the guide fetched from the
 * backend, touches that show and hide the guide, and back and close. The second test checks that
 * an activity id with no guide shows no guide button, and how the installed scheme blacklist
 * decides which URLs the web view client consumes.
 */
package com.obraren.xmaili.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.net.api.SchemeApi;
import com.obraren.xmaili.business.net.bean.scheme.BlackListNetBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import account.AccountManager;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MallWebPageTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The URI MallWebLauncher.openMallWebPage builds, opened through NavigationUtils as it does. */
    private MallWebViewActivity open(String html, int activityId, String title) throws Exception {
        // The html URL is encoded because it carries its own query string; unencoded, its
        // "?from=app" and any "&" would become parameters of the deep link itself.
        NavigationUtils.navigate("shopapp://app.example/web/MallWebViewPage?&html=" + URLEncoder.encode(html, "UTF-8")
                + "&activityId=" + activityId + "&title=" + title + "&checkLogin=true", RuntimeEnvironment.getApplication());
        // Waits up to 5000 ms for the navigation to start an activity; a null here means nothing
        // started, and the assertion fails the test.
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(next);
        return AppHarness.launch(next);
    }

    /**
     * Only an ACTION_DOWN at x = 10 is dispatched, with down time and event time both set to now;
     * y = 1 lies near the top of the screen, above the guide's show button.
     */
    private static void touchAt(MallWebViewActivity activity, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
    }

    @Test
    public void mallPageLoadsForTheUserWithItsGuide() throws Exception {
        AppHarness.login(server, "13800000011");
        // Read after login, because the expected URL must carry this user's id.
        int userId = AccountManager.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getUserId();
        String html = server.baseUrl() + "h5/mall.html?from=app";
        MallWebViewActivity activity = open(html, 7, "品牌特卖");
        ShadowWebView web = shadowOf(activity.mWebview);
        // The html already has a query string, so euid is joined with "&": the expected URL is the
        // html followed by "&euid=" and the user id.
        assertEquals(html + "&euid=" + userId, web.getLastLoadedUrl());
        // Checks that loadUrl was given no additional header map.
        assertNull("no phead unless asked", web.getLastAdditionalHttpHeaders());
        assertEquals("品牌特卖", activity.mTitleTv.getText().toString());

        // The guide for activity id 7 comes from the backend asynchronously, so the test polls for
        // the show button for up to 5 s.
        assertTrue("the guide arrives", AppHarness.waitUntil(() -> activity.mLlShowGuideBtn.getVisibility() == View.VISIBLE, 5000));
        assertEquals("返利攻略", activity.mTvGuideTitle.getText().toString());
        assertEquals("本活动最高返利15%", activity.mTvRebateContent.getText().toString());
        assertEquals(2, activity.mGuideListview.getAdapter().getCount());

        // Shown and hidden with its buttons; once hidden, touching the page leaves the show button alone.
        activity.mLlShowGuideBtn.performClick();
        assertEquals(View.VISIBLE, activity.mRlMallGuideLayout.getVisibility());
        // Runs the work the show click queued on the main looper before the hide button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_mall_guide_hide_guide_btn).performClick();
        // Moves the paused main looper one second ahead so delayed work from the hide click has
        // run before the layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.mRlMallGuideLayout.getVisibility());
        // With the guide already hidden, a touch at y = 1 must leave the show button visible.
        touchAt(activity, 1);
        assertEquals(View.VISIBLE, activity.mLlShowGuideBtn.getVisibility());
        // While it shows, a touch above its button puts it all away.
        activity.mLlShowGuideBtn.performClick();
        // With the guide showing, the same touch hides the guide and its show button.
        touchAt(activity, 1);
        assertEquals(View.GONE, activity.mRlMallGuideLayout.getVisibility());
        assertEquals(View.GONE, activity.mLlShowGuideBtn.getVisibility());

        // Back walks the page's history before it closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // When the web view reports history, back must call goBack once and leave the activity
        // running.
        web.setCanGoBack(true);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Close finishes the screen even though the web view still reports history.
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noGuideForAnUnknownActivityAndBlacklistedSchemesStayShut() throws Exception {
        AppHarness.login(server, "13800000012");
        // Activity id 99 is not the id whose guide the first test receives, and after 500 ms the
        // show button is still gone.
        MallWebViewActivity activity = open(server.baseUrl() + "h5/mall.html", 99, "特卖");
        AppHarness.settle(500);
        assertEquals(View.GONE, activity.mLlShowGuideBtn.getVisibility());

        // The blacklist from app/schemeBlacklist, as TabPresenter installs it.
        AtomicBoolean loaded = new AtomicBoolean();
        // The error callback is empty, so a failed request leaves loaded false and the wait below
        // fails after 5 s.
        new SchemeApi(RuntimeEnvironment.getApplication()).getSchemeBlacklist(response -> {
            BlackListManager.setBlackList(com.alibaba.fastjson.JSON.parseObject(response.optString("result"),
                    BlackListNetBean.class).getList());
            loaded.set(true);
        }, error -> { });
        assertTrue(AppHarness.waitUntil(loaded::get, 5000));
        ShadowWebView web = shadowOf(activity.mWebview);
        // A true result means the client consumed the URL and the web view does not load it; the
        // two blacklisted schemes return true.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebview, "vipshop://goods/1"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebview, "hap://app/com.VIP.VIPQuickAPP/detail"));
        // The backend's own page and a scheme outside the blacklist both return false and are left
        // to load.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebview, server.baseUrl() + "h5/task.html"));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebview, "tbopen://goods/1"));
    }
}
