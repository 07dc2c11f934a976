/*
 * Runs the main tab screen against a local backend and follows it through launch, tab building and
 * selection, the first-start guide and the later splash, back presses, an offline start with
 * cached tabs, invite codes on the clipboard and the mall order sync. Each test starts
 * MainActivity through start, which keeps the controller and the activity in fields so later steps
 * can pause, resume, send new intents or destroy the screen. The expected bar is TABS, and PAGES
 * gives the page class built at the same index, while WEB and MESSAGES are positions in it. Pager
 * scrolls are finished by settle, which draws frames as it moves the main looper clock, and
 * started screens are read from the application shadow's queue.
 */
package com.obraren.xmaili.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.mall.activity.UnOpenedPacketActivity;
import com.obraren.xmaili.mall.config.MallUrls;
import com.obraren.xmaili.mall.fragment.TaobaoWebViewFragment;
import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.mall.upload.TaobaoOrderUploadFlag;
import com.obraren.xmaili.module.community.CommunityFragment;
import com.obraren.xmaili.module.cooperation.shop.ShopFragment;
import com.obraren.xmaili.module.coupon.fragment.CouponFragment;
import com.obraren.xmaili.module.home.fragment.HomeFragment;
import com.obraren.xmaili.module.lauch.LaunchActivity;
import com.obraren.xmaili.module.mine.MineFragment;
import com.obraren.xmaili.module.update.ApkUpdateTipDialogActivity;
import com.obraren.xmaili.module.web.CommonWebViewFragment;
import com.obraren.xmaili.push.event.PushEvent;
import com.obraren.xmaili.push.fragment.MessageCenterFragment;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /** The stand-in's bottom tabs in their order, and the page TabPresenter builds for each. */
    private static final String[] TABS = {"首页", "今日爆款", "淘宝", "商城", "麦粒社区", "任务", "消息", "我的"};
    /**
     * Same order as TABS: PAGES[i] is the fragment class expected at tab position i.
     */
    private static final Class<?>[] PAGES = {HomeFragment.class, CouponFragment.class,
            TaobaoWebViewFragment.class, ShopFragment.class, CommunityFragment.class,
            CommonWebViewFragment.class, MessageCenterFragment.class, MineFragment.class};
    /**
     * Positions in the bar, not server tab ids: 5 is the web page tab and 6 is the message tab.
     */
    private static final int WEB = 5;
    private static final int MESSAGES = 6;

    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Only the backend is started here; each test builds the activity itself, because some
        // tests need the server stopped or the clipboard set first.
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherOpensMainWithTheServersTabs() {
        // setup runs the launcher through resume, and the launcher then starts the next screen on
        // its own, which is taken from the started-activity queue within 3 s.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = AppHarness.awaitNextStartedActivity(3000);
        assertTrue(launcher.isFinishing());
        start(next);
        // The tabs come from the server after the screen is up, so their count is awaited.
        assertTrue(AppHarness.waitUntil(() -> tabNames().length == TABS.length, 5000));

        assertArrayEquals(TABS, tabNames());
        for (int i = 0; i < TABS.length; i++) {
            // fragments is read directly: the page at i must be PAGES[i] and must carry its tab
            // name under key_tab_name.
            BaseFragment page = main.fragments.get(i);
            assertEquals(PAGES[i], page.getClass());
            assertEquals(TABS[i], page.getArguments().getString("key_tab_name"));
        }
        // The first tab is drawn selected and names the window; the list is kept for the next start.
        assertEquals("首页", main.getTitle());
        assertEquals(color(R.color.main_tab_color_selected), name(0).getCurrentTextColor());
        assertEquals(color(R.color.main_tab_color_normal), name(1).getCurrentTextColor());
        // The raw tab list is cached under main_content_list, and finding one tab name in it is
        // enough to show that it was written.
        assertTrue(SharedPrefs.getCachePrefs(main).getString("main_content_list", "").contains("消息"));

        // A tap shows the tab's page.
        AppHarness.click(tab(MESSAGES));
        settle();
        // tab() hands the click the bar's own view for that position, and settle lets the pager's
        // scroll finish, so the current item and title reflect the tapped tab.
        assertEquals(MESSAGES, main.mViewPager.getCurrentItem());
        assertEquals("消息", main.getTitle());
        assertEquals(color(R.color.main_tab_color_selected), name(MESSAGES).getCurrentTextColor());
        assertEquals(color(R.color.main_tab_color_normal), name(0).getCurrentTextColor());

        // A new message raises the message tab's red point while another tab is shown; opening it clears it.
        EventBus.getDefault().post(new PushEvent(4));
        // Posted while the message tab is the one shown, the push leaves its red point hidden.
        assertEquals(View.INVISIBLE, badge(MESSAGES).getVisibility());
        AppHarness.click(tab(0));
        settle();
        EventBus.getDefault().post(new PushEvent(4));
        // With home shown, event 4 raises the red point in the message tab's custom view.
        assertEquals(View.VISIBLE, badge(MESSAGES).getVisibility());
        AppHarness.click(tab(MESSAGES));
        // The red point clears on the tap itself, before any settle has run.
        assertEquals(View.INVISIBLE, badge(MESSAGES).getVisibility());
    }

    @Test
    public void firstStartShowsTheGuideLaterOnesTheSplashThenTheUpdateCheck() {
        start(mainIntent());
        View guide = main.findViewById(R.id.view_main_guide);
        View close = main.findViewById(R.id.btn_guide_close);
        ViewGroup dots = main.findViewById(R.id.view_dot_indicator);
        // On this first start the guide layer shows, with its close button hidden and the first
        // dot selected.
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        assertTrue(dots.getChildAt(0).isSelected());

        // The last page offers the close button, which ends the guide and starts the update check.
        ((ViewPager) main.findViewById(R.id.viewpager_guide)).setCurrentItem(2);
        // Page index 2 is the last guide page: only there does the close button show, and the
        // selected dot moves with the page.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(dots.getChildAt(2).isSelected() && !dots.getChildAt(0).isSelected());
        AppHarness.click(close);
        // Closing hides the whole launcher box, not only the guide, and the update dialog screen
        // is started next.
        assertEquals(View.GONE, main.findViewById(R.id.view_main_launcher_box).getVisibility());
        assertEquals(ApkUpdateTipDialogActivity.class.getName(), awaitStarted(ApkUpdateTipDialogActivity.class));

        // Later starts show the splash instead, for 3.5 s from when the screen is built. Frames move the clock on
        // (during setup too, when cached tabs are laid out), so the layer must go in the step that passes 3.5 s.
        controller.pause().stop().destroy();
        // The old screen is destroyed first, and due is fixed before the new one is built; taking
        // it after setup would shift the window by however long setup's frames took.
        long due = SystemClock.uptimeMillis() + 3500;
        start(mainIntent());
        assertEquals(View.GONE, main.findViewById(R.id.view_main_guide).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_main_launcher).getVisibility());
        View box = main.findViewById(R.id.view_main_launcher_box);
        long stepStart;
        // Steps of 10 ms, with stepStart noting when each step began so the hiding can be placed
        // inside one step; the loop also stops once a step begins at or after due, so a box that
        // never hides fails the assert below.
        do {
            stepStart = SystemClock.uptimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } while (box.getVisibility() == View.VISIBLE && stepStart < due);
        assertEquals(View.GONE, box.getVisibility());
        // Example: a step that begins at due minus 4 ms and ends at due plus 6 ms passes both
        // checks; hiding one step later would begin at due plus 6 ms and fail.
        assertTrue("hidden between " + stepStart + " and " + SystemClock.uptimeMillis() + ", due " + due,
                stepStart < due && SystemClock.uptimeMillis() >= due);
        // The update check follows the splash just as it followed the guide.
        assertEquals(ApkUpdateTipDialogActivity.class.getName(), awaitStarted(ApkUpdateTipDialogActivity.class));
    }

    @Test
    public void tabFromIntentSelectsThatTab() {
        start(mainIntent());
        // The tabs only exist once the server has answered, so their count is awaited before
        // routing.
        assertTrue(AppHarness.waitUntil(() -> tabNames().length == TABS.length, 5000));

        // The settings screen's "messages" row.
        ARouter.getInstance().build("/main/MainPage").withInt("tabId", 3).navigation();
        // tabId holds the server's tab id, not a bar position: id 3 is the message tab at position
        // 6; the routed intent is caught from the queue and handed to the running screen as a new
        // intent.
        Intent messages = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), messages.getComponent().getClassName());
        controller.newIntent(messages);
        settle();
        assertEquals(MESSAGES, main.mViewPager.getCurrentItem());
        assertEquals("消息", main.getTitle());

        // An id no tab carries leaves the page as it is; the home tab's id goes home.
        controller.newIntent(mainIntent().putExtra("tabId", 2));
        // settle runs even though nothing should move, so a late pager scroll would still show up
        // in the check.
        settle();
        assertEquals(MESSAGES, main.mViewPager.getCurrentItem());
        controller.newIntent(mainIntent().putExtra("tabId", 1));
        settle();
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsSendsTheAppBackAfterTheWebPagesHistory() {
        start(mainIntent());
        assertTrue(AppHarness.waitUntil(() -> tabNames().length == TABS.length, 5000));

        // The press times are the wall clock's.
        main.onBackPressed();
        // The first press only warns with a toast and keeps the screen.
        assertEquals("再按一次退出小麦粒", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the two-second window, so the next press counts as a first press again and
        // shows a second toast.
        AppHarness.settle(2100);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // This press falls within two seconds of the one before, so the task moves to the back
        // while the activity itself is not finished.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());

        // On the web tab a page with history goes back first.
        AppHarness.click(tab(WEB));
        // On the web tab, the fragment's WebView shadow is told it has history before back is
        // pressed.
        settle();
        WebView webView = main.fragments.get(WEB).getView().findViewById(R.id.view_webview);
        shadowOf(webView).setCanGoBack(true);
        main.onBackPressed();
        // The press is spent on the page's history: one goBack and no new toast.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(2, ShadowToast.shownToastCount());

        // finish() closes the screen like any other.
        main.finish();
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedFirstLoadOffersRetryAndCachedTabsReloadOnResume() {
        // The port is kept so a new server can later answer on the same address the app already
        // uses.
        int port = Uri.parse(server.baseUrl()).getPort();
        server.stop();
        start(mainIntent());
        View noNetwork = main.mErrorLayout;
        // With nothing listening, the first tab load fails and the error layout shows.
        assertTrue(AppHarness.waitUntil(() -> noNetwork.getVisibility() == View.VISIBLE, 5000));
        AppHarness.click(main.findViewById(R.id.no_network_retry_view));
        // The retry fails too and says so in a toast, leaving the bar empty.
        assertTrue(AppHarness.waitUntil(() -> "网络开小差，请重新点击".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, tabNames().length);

        server = BackendServer.start(port);
        // A new server on the kept port answers this second retry, which builds the tabs and hides
        // the error layout.
        AppHarness.click(main.findViewById(R.id.no_network_retry_view));
        assertTrue(AppHarness.waitUntil(() -> tabNames().length == TABS.length, 5000));
        assertEquals(View.GONE, noNetwork.getVisibility());
        // The screen is destroyed so that the next start reads the cached list.
        controller.pause().stop().destroy();

        // The next start shows the cached tabs with the server down; a tab this version has no page
        // for is left out of the bar too, so the red point still lands on the message tab.
        JSONArray cached = JSON.parseArray(SharedPrefs.getCachePrefs(main).getString("main_content_list", ""));
        // An entry with id 2, which the code builds no page for, goes in at index 1; kept in the
        // bar, it would push every later tab along by one, putting the message tab at 7 instead of
        // 6.
        JSONObject unknown = new JSONObject();
        unknown.put("id", 2);
        unknown.put("showType", 0);
        unknown.put("name", "旧版");
        cached.add(1, unknown);
        SharedPrefs prefs = SharedPrefs.getCachePrefs(main);
        prefs.putString("main_content_list", cached.toJSONString());
        prefs.commit();
        // The server is stopped again so that only the cache can supply the tabs.
        server.stop();
        start(mainIntent());
        assertTrue(AppHarness.waitUntil(() -> tabNames().length == TABS.length, 5000));
        assertArrayEquals(TABS, tabNames());
        // Home is the tab shown after this start, so the push lands on MESSAGES only if the
        // unknown entry got no slot.
        EventBus.getDefault().post(new PushEvent(4));
        assertEquals(View.VISIBLE, badge(MESSAGES).getVisibility());
        assertEquals(View.GONE, main.mErrorLayout.getVisibility());
        // The pages on show are copied here; the reflective read of needsReload that follows shows
        // the failed request marked them, and the copy later proves that they were replaced.
        List<Fragment> shown = new ArrayList<>(main.fragments);
        // The request behind the cached tabs fails, which marks them for a reload.
        assertTrue(AppHarness.waitUntil(() -> ReflectionHelpers.<Boolean>getField(main, "needsReload"), 5000));

        // Back on the screen with the server up, the tabs load again and replace the old pages.
        server = BackendServer.start(port);
        // A new server is started on the kept port, then a pause and resume run the resume path
        // again, where the marked reload is carried out.
        controller.pause().resume();
        // A different object at index 0 shows that the page list was rebuilt.
        assertTrue(AppHarness.waitUntil(() -> main.fragments.get(0) != shown.get(0), 5000));
        settle();
        // Each old page must be gone from the fragment manager, not only from the list, and every
        // new page must be added.
        for (Fragment fragment : shown) {
            assertFalse(main.getSupportFragmentManager().getFragments().contains(fragment));
        }
        assertTrue(main.getSupportFragmentManager().getFragments().containsAll(main.fragments));
    }

    @Test
    public void inviteCodeOnTheClipboardOpensTheRedPacketOnResume() {
        // registerUser returns the registered user's invite code; the account that is logged in is
        // a different number.
        String code = server.registerUser("13800000001", null);
        AppHarness.login(server, "13900000002");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // First the code alone, without the marker, which must not open the red packet on resume.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "复制这段话打开小麦粒 " + code));
        start(mainIntent());
        ((ViewPager) main.findViewById(R.id.viewpager_guide)).setCurrentItem(2);
        // The guide is closed before the resumes, so they run on the ordinary screen.
        AppHarness.click(main.findViewById(R.id.btn_guide_close));

        // Without the marker nothing opens; with it the inviter's red packet does.
        controller.pause().resume();
        // One second is settled so that anything the resume starts is in the queue before it is
        // drained.
        AppHarness.settle(1000);
        // Drains every screen started so far and fails on any red packet screen; this also empties
        // the queue for awaitIntent.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(UnOpenedPacketActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", "复制这段话打开小麦粒 ~_#" + code));
        controller.pause().resume();
        // With the ~_# marker in front of the code, the resume opens the inviter's red packet,
        // which must carry a wish extra.
        Intent packet = awaitIntent(UnOpenedPacketActivity.class);
        assertTrue(packet.getExtras().containsKey("wish"));
    }

    @Test
    public void taobaoLoginAndAppLoginSyncTheTaobaoOrdersOncePerUser() {
        start(mainIntent());
        ((ViewPager) main.findViewById(R.id.viewpager_guide)).setCurrentItem(2);
        AppHarness.click(main.findViewById(R.id.btn_guide_close));
        ViewGroup container = main.findViewById(R.id.container_main);
        // Child count before any order page exists, so the hidden page is expected at index views.
        int views = container.getChildCount();
        try {
            // A Taobao login (AlibcLoginEvent 1) loads the Taobao order list in a hidden page.
            System.setProperty("stub.taobao.nick", "tb_buyer");
            // The system property is set before the login and cleared in finally, so it cannot
            // reach other tests.
            MallApi.login(null);
            // The order page is added once the login event arrives, so the child count is awaited.
            assertTrue(AppHarness.waitUntil(() -> container.getChildCount() == views + 1, 5000));
            WebView orders = (WebView) container.getChildAt(views);
            assertEquals(View.GONE, orders.getVisibility());
            assertEquals(MallUrls.OLIST_URL, shadowOf(orders).getLastLoadedUrl());

            // The app login (AccountEvent 3) syncs once for that user, in a new hidden page that
            // replaces the earlier one.
            AppHarness.login(server, "13900000003");
            // The app login runs for a new number before event 3 is posted, so the sync belongs to
            // that user.
            EventBus.getDefault().post(new AccountEvent(3));
            // The count stays at views + 1: the new page takes the old one's slot instead of being
            // added beside it.
            assertEquals(views + 1, container.getChildCount());
            WebView synced = (WebView) container.getChildAt(views);
            assertTrue(synced != orders && shadowOf(orders).wasDestroyCalled());
            // The upload flag turning false shows that this user's sync has completed.
            assertTrue(AppHarness.waitUntil(() -> !new TaobaoOrderUploadFlag(main).shouldUpload(), 5000));
            EventBus.getDefault().post(new AccountEvent(3));
            // A second event 3 for the same user builds no new page: the same view stays at that
            // index and the count is unchanged.
            assertTrue(synced == container.getChildAt(views) && container.getChildCount() == views + 1);
        } finally {
            // The mall login is ended even when an assert fails, so no login state carries into
            // other tests.
            MallApi.logout(null);
            System.clearProperty("stub.taobao.nick");
        }
    }

    private void start(Intent intent) {
        // setup runs create, start, post-create, resume and visible; the controller is kept for
        // the later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Draws frames until the pager's page scroll has ended (the scroll moves as the pager is drawn). */
    private void settle() {
        // A 1x1 bitmap is enough, because only the draw pass matters and not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms move the looper clock on by 640 ms, and drawing after each frame lets
        // the pager's scroll advance.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    private String[] tabNames() {
        // A tab without a custom view gives null in its slot, which makes the comparison against
        // TABS fail.
        String[] names = new String[main.mTabView.getTabCount()];
        for (int i = 0; i < names.length; i++) {
            View custom = main.mTabView.getTabAt(i).getCustomView();
            names[i] = custom == null ? null : ((TextView) custom.findViewById(R.id.tab_name)).getText().toString();
        }
        return names;
    }

    private View tab(int index) {
        // The bar's first child holds the tab views in bar order, so index matches the tab
        // position.
        return ((ViewGroup) main.mTabView.getChildAt(0)).getChildAt(index);
    }

    private TextView name(int index) {
        return main.mTabView.getTabAt(index).getCustomView().findViewById(R.id.tab_name);
    }

    private View badge(int index) {
        // tv_message in the tab's custom view is the red point.
        return main.mTabView.getTabAt(index).getCustomView().findViewById(R.id.tv_message);
    }

    private int color(int id) {
        return main.getResources().getColor(id);
    }

    private static Intent awaitIntent(Class<?> activity) {
        // The one-slot array lets the lambda pass its match out.
        Intent[] found = new Intent[1];
        AppHarness.waitUntil(() -> {
            // Each poll takes one intent off the queue; intents for other screens are dropped, not
            // put back.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && activity.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        }, 5000);
        // waitUntil's result is not used; this assert gives the failure a message that names the
        // screen.
        assertTrue("started " + activity.getSimpleName(), found[0] != null);
        return found[0];
    }

    private static String awaitStarted(Class<?> activity) {
        return awaitIntent(activity).getComponent().getClassName();
    }
}
