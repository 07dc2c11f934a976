/*
 * Robolectric tests for the shop tab, a ShopFragment shown in a bare host activity, and for the
 * shop search page, each run against a stub backend started and stopped around the test. The tab's
 * module list, its left category list and right shop list, and search results all open mall pages.
 * The helper mallPage checks that the target is MallWebViewActivity and parses the ARouter raw URI
 * extra into a Uri whose query parameters the tests read. Since lists lay out their rows only as
 * the main looper runs, frame() is called before rows are fetched by position. Login state set
 * through AppHarness decides whether a shop opens its page or the login screen.
 */
package com.obraren.xmaili.module.cooperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.web.MallWebViewActivity;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.cooperation.shop.ShopFragment;
import com.obraren.xmaili.module.cooperation.shopSearch.ShopSearchActivity;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.activity.LoginActivity;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    /**
     * Replaced in the failure test by a new server on the same port, so tearDown stops whichever
     * one is current.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void shopTabShowsModulesAndOpensTheirPagesAndSearch() {
        FragmentActivity host = openShopTab();
        RecyclerView modules = host.findViewById(R.id.recycler_view_shop);
        assertTrue(AppHarness.waitUntil(() -> count(modules) == 3, 5000));
        // Rows 0, 1 and 2 carry view types 1, 2 and 6 in that order; rows 0 and 1 are used below
        // as the banner and the icon grid.
        assertEquals(1, modules.getAdapter().getItemViewType(0));
        assertEquals(2, modules.getAdapter().getItemViewType(1));
        assertEquals(6, modules.getAdapter().getItemViewType(2));
        // In the tab the title bar has no back arrow, only the search icon.
        assertEquals(View.GONE, host.findViewById(R.id.back_img).getVisibility());
        // findViewByPosition returns null until rows are laid out, so the looper runs first.
        frame();

        // The banner's first page opens the first item's page, the icons their shop's page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) modules.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.view_banner)).getChildAt(0);
        // Logging in first makes these clicks open mall pages directly instead of the login
        // screen.
        AppHarness.login(server, "13800000021");
        currentPage(pager).performClick();
        assertEquals("201", mallPage(AppHarness.awaitNextStartedActivity(5000)).getQueryParameter("activityId"));
        GridView icons = modules.getLayoutManager().findViewByPosition(1).findViewById(R.id.gridview_view_icon);
        // The grid shows 4 icons; the second one carries a rebate subtitle and opens its own
        // shop's page.
        assertEquals(4, icons.getChildCount());
        assertEquals("最高返10%", ((TextView) icons.getChildAt(1).findViewById(R.id.icon_subtitle)).getText().toString());
        icons.getChildAt(1).performClick();
        assertEquals("唯品会", mallPage(AppHarness.awaitNextStartedActivity(5000)).getQueryParameter("title"));

        // The search icon in the title bar opens the search page.
        AppHarness.click(host.findViewById(R.id.right_image_layout));
        assertEquals(ShopSearchActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());

        // The shop page hosts the same fragment with a back arrow that closes it.
        CooperationActivity page = AppHarness.open("/shop/DuomaiPage");
        assertTrue(AppHarness.waitUntil(() -> count(page.findViewById(R.id.recycler_view_shop)) == 3, 5000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.back_img).getVisibility());
        AppHarness.click(page.findViewById(R.id.back_img));
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedLoadsShowEmptyThenRefreshKeepsWhatIsShown() {
        // The port is saved before stopping, so the server can come back at the same base URL the
        // app already uses.
        int port = Uri.parse(server.baseUrl()).getPort();
        server.stop();
        FragmentActivity host = openShopTab();
        MultipleStatusView status = host.findViewById(R.id.multiple_status_view);
        assertTrue("nothing loaded shows the empty view",
                AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 5000));

        // Choosing the tab again loads once the server is back.
        server = BackendServer.start(port);
        // The shop fragment is the only fragment the host added, so index 0 is it.
        ShopFragment shop = (ShopFragment) host.getSupportFragmentManager().getFragments().get(0);
        // onHide is the call that triggers the reload when the tab is chosen again.
        shop.onHide();
        RecyclerView modules = host.findViewById(R.id.recycler_view_shop);
        assertTrue(AppHarness.waitUntil(() -> count(modules) == 3, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // A pull-to-refresh reloads; a failed one closes the header and keeps the modules.
        SmartRefreshLayout refresh = host.findViewById(R.id.layout_smartrefresh);
        refresh.autoRefresh();
        // The poll runs frames itself so the header animation can progress; state None means the
        // header is closed.
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            return refresh.getState() == RefreshState.None;
        }, 5000));
        server.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        refresh.autoRefresh();
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            return refresh.getState() == RefreshState.None;
        }, 5000));
        // The failed refresh keeps all 3 modules and the content view, with no switch to empty.
        assertEquals(3, count(modules));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // The next start shows the cached modules and categories with no server.
        FragmentActivity again = openShopTab();
        // Both the module list and the category list come back with 3 rows from the cache while
        // the server is stopped.
        assertTrue(AppHarness.waitUntil(() -> count(again.findViewById(R.id.recycler_view_shop)) == 3
                && count(again.findViewById(R.id.recycler_view_first_table)) == 3, 5000));
    }

    @Test
    public void categoriesShowTheirShopsAndAShopOpensItsMallPage() {
        FragmentActivity host = openShopTab();
        // The category page comes with the content, once the modules are shown.
        assertTrue(AppHarness.waitUntil(() -> count(host.findViewById(R.id.recycler_view_first_table)) == 3, 5000));
        RecyclerView left = host.findViewById(R.id.recycler_view_first_table);
        RecyclerView right = host.findViewById(R.id.recycler_view_second_table);
        // The right list starts with the first category's 3 shops.
        assertEquals(3, count(right));
        frame();
        // The first category is chosen; its shops come in their order.
        assertEquals("京东", text(right, 0, R.id.tv_shop_name));
        assertEquals("最高返6%", text(right, 1, R.id.tv_shop_tip));
        // The chosen category's text is white; unchosen ones are light grey.
        assertEquals(Color.WHITE, background(left, 0));

        AppBarLayout bar = host.findViewById(R.id.app_bar_layout);
        // The click goes to the row's text view, which is where the selection handler sits.
        left.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_content).performClick();
        frame();
        assertEquals(2, count(right));
        assertEquals("唯品会", text(right, 0, R.id.tv_shop_name));
        assertEquals(Color.WHITE, background(left, 1));
        assertEquals(Color.parseColor("#F2F2F2"), background(left, 0));
        // The list above collapses so the shops get the room.
        assertTrue(AppHarness.waitUntil(() -> {
            frame();
            // A bottom at or above zero means the app bar has scrolled fully off the top.
            return bar.getBottom() <= 0;
        }, 3000));

        // A shop needs a login first, then opens its mall page.
        right.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(LoginActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());
        AppHarness.login(server, "13800000022");
        right.getLayoutManager().findViewByPosition(1).performClick();
        Uri page = mallPage(AppHarness.awaitNextStartedActivity(5000));
        // The "html" parameter decodes to the full mall address with its own query, kept as one
        // value.
        assertEquals(server.baseUrl() + "h5/mall.html?shop=205", page.getQueryParameter("html"));
        assertEquals("205", page.getQueryParameter("activityId"));
        assertEquals("聚美优品", page.getQueryParameter("title"));
    }

    @Test
    public void searchFindsShopsByNameAndOpensTheirPage() {
        AppHarness.login(server, "13800000023");
        ShopSearchActivity page = AppHarness.open("/cooperation/ShopSearchPage");
        RecyclerView list = page.findViewById(R.id.rv_layout);
        View empty = page.findViewById(R.id.rl_empty_data);

        // A keyword of spaces only is rejected with a toast and leaves the list empty.
        search(page, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list));

        search(page, "京");
        assertTrue(AppHarness.waitUntil(() -> count(list) == 1, 5000));
        frame();
        assertEquals("最高返8%", text(list, 0, R.id.text_rebate));
        list.getLayoutManager().findViewByPosition(0).performClick();
        // The single match for "京" opens shop 201's mall page.
        assertEquals(server.baseUrl() + "h5/mall.html?shop=201",
                mallPage(AppHarness.awaitNextStartedActivity(5000)).getQueryParameter("html"));

        // No match, and a failed request, show the empty view; clearing hides it.
        search(page, "拼多多");
        assertTrue(AppHarness.waitUntil(() -> empty.getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, count(list));
        // Clearing the field hides the empty view at once.
        AppHarness.click(page.findViewById(R.id.search_btn_clear));
        assertEquals(View.GONE, empty.getVisibility());
        // With the server gone, the search request fails and the empty view shows again.
        server.stop();
        search(page, "唯品会");
        assertTrue(AppHarness.waitUntil(() -> empty.getVisibility() == View.VISIBLE, 5000));
    }

    /** Creates the shop tab the way TabPresenter does and shows it in a host activity. */
    private static FragmentActivity openShopTab() {
        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        // Tab id 8 with an empty URL, as TabPresenter passes it for this tab.
        bundle.putInt("key_tab_id", 8);
        bundle.putString("key_tab_url", "");
        bundle.putString("key_tab_name", "商城");
        fragment.setArguments(bundle);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously; unlike the community helper there is no
        // pause, so callers poll for rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void search(ShopSearchActivity page, String keyword) {
        ((TextView) page.findViewById(R.id.edittext_search)).setText(keyword);
        AppHarness.click(page.findViewById(R.id.rl_search_btn));
    }

    /** The mall web page's URI, as MallWebLauncher built it. */
    private static Uri mallPage(Intent intent) {
        assertNotNull("a page was opened", intent);
        assertEquals(MallWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // ARouter keeps the route URI in its raw-URI extra; the tests read the page's parameters
        // from its query.
        return Uri.parse(intent.getStringExtra(ARouter.RAW_URI));
    }

    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge matches the container's scroll offset is the one on screen.
            // If none matches, as during a scroll between pages, it throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    private static int background(RecyclerView list, int row) {
        return ((ColorDrawable) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_content)
                .getBackground()).getColor();
    }

    private static int count(RecyclerView list) {
        // A missing list or adapter counts as zero, so polls can start before the views or their
        // adapters exist.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lets a few frames pass, so the lists lay out their rows. */
    private static void frame() {
        // Advances the main looper's clock by 50 ms, running the layout and animation tasks due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
