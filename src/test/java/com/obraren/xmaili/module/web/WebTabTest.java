/*
 * Tests the web tab fragment by attaching it to a bare AppCompatActivity with the arguments a tab
 * list would give it, and driving its WebView through Robolectric's ShadowWebView. The shadow
 * records loaded URLs, extra headers, evaluated JavaScript and the registered JavaScript
 * interface, so each test plays the page by calling the xmaili bridge or the WebView and Chrome
 * clients, then reads back what the fragment did. idle() follows each bridge call so the work it
 * queued on the main looper runs before the check. Tab URLs come from the stub's tab list or are
 * routing URLs whose query parameters set the page, an injected script, the phead header and login
 * and invite checks.
 */
package com.obraren.xmaili.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.api.MallApi;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.BaseWebInterface;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebTabTest {

    private BackendServer server;
    /**
     * One set-up blank activity per test; every attached tab goes into its content view, and the
     * first test destroys it to check unsubscribing.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The tab as TabPresenter.buildFragments makes it, attached to the host. */
    private CommonWebViewFragment attachTab(int id, String name, String url) {
        // The keys are the ones the fragment reads; the URL key is left out when url is null,
        // which the second test uses for a tab with no page.
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_id", id);
        if (url != null) {
            bundle.putString("key_tab_url", url);
        }
        bundle.putString("key_tab_name", name);
        CommonWebViewFragment tab = new CommonWebViewFragment();
        tab.setArguments(bundle);
        // commitNow creates the view before returning, so tests can read the WebView and its first
        // load straight away.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static ShadowWebView web(CommonWebViewFragment tab) {
        // Needs the fragment's view, so only valid after attachTab.
        return shadowOf((ObservableWebView) tab.getView().findViewById(R.id.view_webview));
    }

    private static void idle() {
        // Runs everything queued on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverTabLoadsItsPageAndTheBridgeDrivesIt() throws Exception {
        AtomicReference<JSONArray> tabs = new AtomicReference<>();
        // A real API call to the stub; the error listener is empty, so a failure shows as the wait
        // below timing out.
        new MallApi(RuntimeEnvironment.getApplication()).listTabByType(
                response -> tabs.set(response.optJSONArray("result")), error -> { });
        assertTrue(AppHarness.waitUntil(() -> tabs.get() != null, 5000));
        JSONObject webTab = null;
        // The loop keeps the last tab with showType 1, not the first, and its redirectUrl is the
        // page expected below.
        for (int i = 0; i < tabs.get().length(); i++) {
            if (tabs.get().getJSONObject(i).getInt("showType") == 1) {
                webTab = tabs.get().getJSONObject(i);
            }
        }
        assertNotNull(webTab);
        CommonWebViewFragment tab = attachTab(webTab.getInt("id"), webTab.getString("name"), webTab.getString("redirectUrl"));
        ShadowWebView web = web(tab);
        ObservableWebView webView = tab.mWebview;

        assertEquals(server.baseUrl() + "h5/task.html", web.getLastLoadedUrl());
        // phead travels as a JSON string header; only that it has a versionCode key is checked.
        assertTrue(new JSONObject(web.getLastAdditionalHttpHeaders().get("phead")).has("versionCode"));
        assertEquals(webTab.getString("name"), tab.mTitleTv.getText().toString());
        // The status stays loading until the Chrome client reports 100 percent progress.
        assertEquals(MultipleStatusView.STATUS_LOADING, tab.mMultipleStatusView.getViewStatus());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(MultipleStatusView.STATUS_CONTENT, tab.mMultipleStatusView.getViewStatus());

        // The page reaches the app as window.xmaili; pull-to-refresh stays off until it asks.
        BaseWebInterface bridge = (BaseWebInterface) web.getJavascriptInterface("xmaili");
        SmartRefreshLayout refresh = tab.mSmartRefreshLayout;
        // autoRefresh returns false because the layout starts with refresh off.
        assertFalse(refresh.autoRefresh());
        bridge.setRefreshEnabled(true);
        idle();
        // The flag has no getter here, so it is read by reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mEnableRefresh"));
        // A pull ends in the layout's refresh listener (the leaf header's GIF does not decode here).
        ReflectionHelpers.<OnRefreshListener>getField(refresh, "mRefreshListener").onRefresh(refresh);
        // A refresh does not reload the URL; it runs refresh() in the page.
        assertEquals("javascript:refresh()", web.getLastEvaluatedJavascript());

        // The callback name becomes the script the menu button runs: showRules gives
        // javascript:showRules().
        bridge.setActionBarButtons("{\"buttons\":[{\"title\":\"规则\",\"callback\":\"showRules\"}]}");
        idle();
        LinearLayout menu = tab.mMenuContainer;
        assertEquals("规则", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        assertEquals("javascript:showRules()", web.getLastEvaluatedJavascript());

        // Back walks the web history, or goes to the page once it handles back itself.
        assertFalse(tab.hasCachedData());
        // hasCachedData is the fragment's back hook: true means it used the back press. With
        // history it calls goBack once.
        web.setCanGoBack(true);
        assertTrue(tab.hasCachedData());
        assertEquals(1, web.getGoBackInvocations());
        // Once the page handles back, the press runs the page's onBackPressed() and goBack is not
        // called again.
        bridge.setJsBackHandled(true);
        idle();
        assertTrue(tab.hasCachedData());
        assertEquals("javascript:onBackPressed()", web.getLastEvaluatedJavascript());

        // A failed load shows the error view; a pull then reloads, and so does retry.
        web.getWebViewClient().onReceivedError(webView, -2, "net::ERR_CONNECTION_REFUSED", web.getLastLoadedUrl());
        assertEquals(MultipleStatusView.STATUS_ERROR, tab.mMultipleStatusView.getViewStatus());
        // about:blank first, so the retry's reload shows as a new last-loaded URL.
        webView.loadUrl("about:blank");
        tab.mMultipleStatusView.findViewById(R.id.no_network_retry_view).performClick();
        assertEquals(server.baseUrl() + "h5/task.html", web.getLastLoadedUrl());

        // Login events reload only when the page asked for it; an invite bound matters only with checkInvite.
        webView.loadUrl("about:blank");
        // Neither event reloads while the page has not asked for it, so about:blank stays the last
        // load.
        EventBus.getDefault().post(new AccountEvent(4));
        EventBus.getDefault().post(new AccountEvent(12));
        assertEquals("about:blank", web.getLastLoadedUrl());
        bridge.setNeedRefreshOnLogin(true);
        idle();
        // After setNeedRefreshOnLogin, event 6 reloads the tab's own URL.
        EventBus.getDefault().post(new AccountEvent(6));
        assertEquals(server.baseUrl() + "h5/task.html", web.getLastLoadedUrl());

        // Destroying the host must also remove the fragment's EventBus subscription.
        host.pause().stop().destroy();
        assertFalse("unsubscribed once destroyed", EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void headerByDefaultScriptInjectedAndMissingUrlTolerated() {
        // Served by the stub and passed to the tab through the injectJS parameter.
        String script = server.baseUrl() + "h5/bridge.js";
        // An app route: its html parameter is the page actually loaded, and injectJS names the
        // script.
        CommonWebViewFragment tab = attachTab(20, "活动", "xmaili://com.obraren.xmaili/web/CommonWebViewPage?html="
                + server.baseUrl() + "h5/invite.html&injectJS=" + script);
        ShadowWebView web = web(tab);
        assertNotNull("phead is sent unless withHead=false", web.getLastAdditionalHttpHeaders().get("phead"));
        // On page finish the fragment loads a javascript: URL that sets window.phead and adds a
        // script element with the injectJS source.
        web.getWebViewClient().onPageFinished(tab.mWebview, server.baseUrl() + "h5/invite.html");
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:window.phead={'"));
        assertTrue(web.getLastLoadedUrl().contains("newscript.src=\"" + script + "\""));

        CommonWebViewFragment noHead = attachTab(21, "无头", "xmaili://x/web/CommonWebViewPage?withHead=false&html="
                + server.baseUrl() + "h5/invite.html");
        // With withHead=false the load carries no extra headers, so the shadow records null.
        assertNull(web(noHead).getLastAdditionalHttpHeaders());

        // No URL: nothing is loaded, but the title still comes from key_tab_name.
        CommonWebViewFragment empty = attachTab(22, "空", null);
        assertNull(web(empty).getLastLoadedUrl());
        assertEquals("空", empty.mTitleTv.getText().toString());
    }

    @Test
    public void loginAndInviteChecksRunWhenTheTabIsShown() throws Exception {
        String page = server.baseUrl() + "h5/invite.html";
        // Both checks are switched on by URL parameters.
        CommonWebViewFragment tab = attachTab(23, "邀请", "xmaili://com.obraren.xmaili/web/CommonWebViewPage?html="
                + page + "&checkLogin=true&checkInvite=true");
        ShadowWebView web = web(tab);
        // The checks wait for the tab to be shown, so attaching alone loads nothing.
        assertNull("logged out: nothing loads", web.getLastLoadedUrl());
        // onHide is called when the tab is chosen; logged out, it opens LoginActivity and still
        // loads nothing.
        tab.onHide();
        assertOpened("account.activity.LoginActivity");
        assertNull(web.getLastLoadedUrl());

        // Logged in without an inviter: the invite page opens instead of the tab's page.
        AppHarness.login(server, "13800000009");
        // Event 3 runs the checks again; this user has no inviter, so InviteActivity opens.
        EventBus.getDefault().post(new AccountEvent(3));
        assertOpened("account.activity.InviteActivity");
        assertNull(web.getLastLoadedUrl());

        // Binding an invite code reloads the tab, now with the user's token in phead.
        account.AccountManager.getInstance(RuntimeEnvironment.getApplication()).bindInviteCode("XMAILI");
        // The bind goes through the stub, so the test waits for the reload.
        assertTrue(AppHarness.waitUntil(() -> page.equals(web.getLastLoadedUrl()), 5000));
        JSONObject phead = new JSONObject(web.getLastAdditionalHttpHeaders().get("phead"));
        // A non-empty token shows phead was rebuilt for this load, after login.
        assertFalse(phead.getString("access_token").isEmpty());

        // Once the page asks for them, showing and hiding the tab call its onResume() and onPause().
        ((BaseWebInterface) web.getJavascriptInterface("xmaili")).setJsResumeEnabled(true);
        idle();
        // The names are crossed: onHide (tab chosen) calls the page's onResume(), onShow calls its
        // onPause().
        tab.onHide();
        assertEquals("javascript:onResume()", web.getLastEvaluatedJavascript());
        tab.onShow();
        assertEquals("javascript:onPause()", web.getLastEvaluatedJavascript());
    }

    /**
     * Fails with the expected class name as message when no activity starts within 5000 ms.
     */
    private static void assertOpened(String activityClass) {
        android.content.Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(activityClass, next);
        assertEquals(activityClass, next.getComponent().getClassName());
    }
}
