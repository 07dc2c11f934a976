/*
 * Exercises the home tab in a bare FragmentActivity against a local backend. openHomeFragment
 * builds a HomeFragment with the tab arguments and stores a new host in the host field, which
 * text, lookups and clicks then read, so each reopen replaces it. The home list holds six module
 * rows followed by product rows paged 20 at a time, so counts are checked as 6 plus the products
 * loaded. recordRoute edits ARouter's route table so a path opens RouteRecorder, which lets a test
 * read the URI an intent was built from. LevelRecorder collects the codes of the DialogLevelEvents
 * posted on the default EventBus.
 */
package com.obraren.xmaili.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.DialogLevelEvent;
import com.obraren.xmaili.business.dialog.DialogLevelManager;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.home.fragment.HomeFragment;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.selmeTro.IMJumpTransfersActivity;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** Module types of the home tab's seeded modules, in order, then the first product row. */
    private static final int[] HOME_ROWS = {1, 2, 3, 4, 6, 5, -1};

    private BackendServer server;
    /**
     * Replaced on each openHomeFragment; helpers always read the latest host.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsModulesThenFirstProductPageAndSearchHint() {
        RecyclerView list = openHome();
        // Six module rows plus a first product page of 20.
        assertTrue("modules and 20 products", AppHarness.waitUntil(() -> count(list) == 6 + 20, 5000));
        // Checks the view types of all seven entries: the six modules and then the first product.
        for (int i = 0; i < HOME_ROWS.length; i++) {
            assertEquals("row " + i, HOME_ROWS[i], list.getAdapter().getItemViewType(i));
        }
        assertTrue(AppHarness.waitUntil(() -> "搜索商品名称，领券再省钱".equals(text(R.id.tv_search_hint)), 5000));
        // The collapsed search bar shows the same hint text.
        assertEquals(text(R.id.tv_search_hint), text(R.id.tv_search_hint_scroll));

        // Lays out the rows, because hasText sees only child views that are attached.
        frame();
        // The icon grid shows the entrance titles; the product rows show the server's products.
        assertTrue(hasText(list, "今日爆款") && hasText(list, "常见问题"));
        // Position 6 is the first product row.
        list.scrollToPosition(6);
        frame();
        assertTrue(hasText(list, "夏季纯棉短袖T恤女宽松百搭上衣"));
    }

    @Test
    public void loadMoreAppendsPagesUntilTheCatalogueEnds() {
        RecyclerView list = openHome();
        // 26 = 6 modules + 20 products.
        AppHarness.waitUntil(() -> count(list) == 26, 5000);
        SmartRefreshLayout refresh = host.findViewById(R.id.layout_smartrefresh);

        loadMore(refresh);
        assertTrue("page 2 appended", AppHarness.waitUntil(() -> count(list) == 6 + 40, 5000));
        // Position 26 is the first row of page 2, product 21.
        list.scrollToPosition(6 + 20);
        frame();
        assertTrue("product 21 follows product 20", hasText(list, "补水保湿面膜玻尿酸30片"));

        loadMore(refresh);
        // Page 3 adds the last 5: 6 + 45 = 51 rows.
        assertTrue("page 3 holds the last 5", AppHarness.waitUntil(() -> count(list) == 6 + 45, 5000));
        // Past the end nothing is added, and the footer closes again.
        loadMore(refresh);
        // The third call finds no more products, and the footer returns to None.
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            return refresh.getState() == RefreshState.None;
        }, 5000));
        // Nothing was added past the end.
        assertEquals(6 + 45, count(list));

        // Pull-to-refresh reloads the modules and starts the products again from page 1.
        refresh.autoRefresh();
        // After a refresh only page 1 is loaded again, so the count falls back to 26.
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            return count(list) == 26 && refresh.getState() == RefreshState.None;
        }, 5000));
    }

    @Test
    public void failedLoadsRetryAndTheCache() {
        // The port is kept so the restarted server answers at the same address the app already
        // uses.
        int port = Uri.parse(server.baseUrl()).getPort();
        // Stopped before the tab opens, so its first load fails.
        server.stop();
        RecyclerView list = openHome();
        MultipleStatusView status = host.findViewById(R.id.multiple_status_view);
        assertTrue("a failed first load offers a retry",
                AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR, 5000));

        // A new server on the same port, ready for the retry.
        server = BackendServer.start(port);
        // The error view's retry button asks for the modules and page 1 again.
        host.findViewById(R.id.no_network_retry_view).performClick();
        assertTrue(AppHarness.waitUntil(() -> count(list) == 26, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // A failed pull-to-refresh closes the header and keeps what is shown.
        server.stop();
        SmartRefreshLayout refresh = host.findViewById(R.id.layout_smartrefresh);
        // The refresh runs while the server is down again.
        refresh.autoRefresh();
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            return refresh.getState() == RefreshState.None;
        }, 5000));
        // The failed refresh keeps all 26 rows.
        assertEquals(26, count(list));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // The next start shows the cached modules at once, server or not.
        RecyclerView again = openHome();
        // Only the six modules come from the cache; products are not shown until they are loaded.
        assertTrue(AppHarness.waitUntil(() -> count(again) == 6, 5000));
        // The cached first row is the first module type, 1.
        assertEquals(1, again.getAdapter().getItemViewType(0));
    }

    /**
     * Records the dialog levels posted when the tab's onHide runs, checking their order and when
     * level 2 is offered again.
     */
    @Test
    public void dialogQueueShowsPendingLevelsLowestFirst() {
        LevelRecorder recorder = new LevelRecorder();
        // Alias of the recorder's list, filled as events arrive.
        List<Integer> posted = recorder.levels;
        EventBus.getDefault().register(recorder);
        HomeFragment home = (HomeFragment) openHomeFragment();
        // The manager returned for the current host activity.
        DialogLevelManager manager = DialogLevelManager.getInstance(host);
        // The home tab registered the invite reward (level 2); another dialog waits at level 16.
        manager.registerLevel(16);

        // MainPageChangeListener calls onHide() on the tab that has just become the current one.
        home.onHide();
        // After the two calls, the pending levels have been posted lowest first.
        home.onHide();
        // The invite reward went first and, once asked, is not asked again until the next login.
        assertEquals(Arrays.asList(2, 16), posted);
        // Even with level 16 marked as not shown, the next onHide posts nothing new.
        manager.setLevelShown(16, false);
        home.onHide();
        assertEquals(2, posted.size());
        // A login re-arms the invite reward.
        EventBus.getDefault().post(new AccountEvent(3));
        // After AccountEvent(3) the same onHide posts level 2 again.
        home.onHide();
        assertEquals(Arrays.asList(2, 16, 2), posted);
        // The default EventBus is process-wide, so the recorder is removed before later tests post
        // events.
        EventBus.getDefault().unregister(recorder);
    }

    @Test
    public void bannerAndProductTapsOpenTheirPages() {
        // Routes are redirected before the tab opens, so each tap starts RouteRecorder with the
        // raw URI in its extras.
        recordRoute("/topic/CouponPage");
        recordRoute("/topic/TopicFullPage");
        recordRoute("/mall/CommonMallPage");
        RecyclerView list = openHome();
        AppHarness.waitUntil(() -> count(list) == 26, 5000);
        frame();

        // The first banner opens the first item's URL, the second the second's.
        ViewGroup pager = (ViewGroup) ((ViewGroup) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.view_banner)).getChildAt(0);
        // Clicks the banner page currently on screen.
        currentPage(pager).performClick();
        Uri first = rawUri(AppHarness.awaitNextStartedActivity(5000));
        assertEquals("/topic/CouponPage", first.getPath());
        // The first banner's URI carries the coupon category it opens on.
        assertEquals("9660", first.getQueryParameter("subTabId"));
        ((android.support.v4.view.ViewPager) pager).setCurrentItem(1, false);
        // Lets the pager lay out before the new current page is found.
        frame();
        currentPage(pager).performClick();
        assertEquals("/topic/TopicFullPage", rawUri(AppHarness.awaitNextStartedActivity(5000)).getPath());

        // A product opens the product page with its parameters.
        list.scrollToPosition(6);
        frame();
        // Clicks the product row's own view.
        list.getLayoutManager().findViewByPosition(6).performClick();
        Uri product = rawUri(AppHarness.awaitNextStartedActivity(5000));
        assertEquals("/mall/CommonMallPage", product.getPath());
        assertEquals("1", product.getQueryParameter("shopType"));
        // shopParams must contain the product's id.
        assertTrue(product.getQueryParameter("shopParams").contains("586012345600"));
        assertEquals("夏季纯棉短袖T恤女宽松百搭上衣", product.getQueryParameter("productName"));
        assertEquals("4.14", product.getQueryParameter("rebateAmount"));
    }

    @Test
    public void searchBarAndCustomerServiceOpenTheirPages() {
        recordRoute("/search/SearchPage");
        openHome();
        AppHarness.click(host.findViewById(R.id.btn_search));
        Intent search = AppHarness.awaitNextStartedActivity(5000);
        // The search route was redirected, so the recorder was started.
        assertEquals(RouteRecorder.class.getName(), search.getComponent().getClassName());

        AppHarness.click(host.findViewById(R.id.fl_home_kefu_scroll));
        Intent service = AppHarness.awaitNextStartedActivity(5000);
        // Customer service opens its activity directly, not through a recorded route.
        assertEquals(IMJumpTransfersActivity.class.getName(), service.getComponent().getClassName());
    }

    private RecyclerView openHome() {
        openHomeFragment();
        // The home list, found through the host that has just been created.
        return host.findViewById(R.id.view_recycler);
    }

    /** Creates the home tab the way TabPresenter does and shows it in a host activity. */
    private Fragment openHomeFragment() {
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_id", 1);
        bundle.putString("key_tab_url", "");
        bundle.putString("key_tab_name", "首页");
        fragment.setArguments(bundle);
        // A new host on each call, so a test that reopens the tab gets a fresh screen.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Another job's screen: the path is pointed at a recording activity, so the test reads the
     * intent ARouter builds for it (the URI it was opened with is in the extras).
     */
    private static void recordRoute(String path) {
        try {
            // Reads ARouter's static routes map by reflection and overwrites the entry for the
            // path, so later navigation to it starts RouteRecorder.
            Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(
                    Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
            // The group is the first path segment: "/topic/CouponPage" splits into "", "topic" and
            // "CouponPage", and index 1 gives "topic".
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, RouteRecorder.class, path,
                    path.split("/")[1], null, -1, Integer.MIN_VALUE));
        } catch (ClassNotFoundException e) {
            // Wrapped in an unchecked exception so the helper needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Empty activity that only receives the routed intents.
     */
    public static class RouteRecorder extends Activity {
    }

    public static class LevelRecorder {
        /**
         * Codes in the order the events arrive.
         */
        final List<Integer> levels = new ArrayList<>();

        @Subscribe
        public void onLevel(DialogLevelEvent event) {
            levels.add(event.getCode());
        }
    }

    private static Uri rawUri(Intent intent) {
        // A null intent means no page opened in time; this fails with that message before parsing.
        assertNotNull("a page was opened", intent);
        return Uri.parse(intent.getStringExtra(ARouter.RAW_URI));
    }

    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager's pages sit side by side, so the one whose left edge equals the scroll
            // offset is the one shown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Nothing matched the scroll offset; thrown as a test failure.
        throw new AssertionError("no page on screen");
    }

    /** Pulls up for the next page once the footer has closed from the last one. */
    private static void loadMore(SmartRefreshLayout refresh) {
        // A second for the footer to close from the previous load, as a load-more during its
        // closing could be lost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        refresh.autoLoadMore();
        // A second for the request to run and the rows to be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static int count(RecyclerView list) {
        // 0 before an adapter is set, so waits keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        // Matches text contained in a TextView, not only equal text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search of the children attached right now; a RecyclerView holds only its
            // laid-out rows, so tests scroll and call frame before searching.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets a few frames pass, so the list lays out its rows. */
    private static void frame() {
        // Fifty milliseconds of main-looper time runs the posted layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
