/*
 * Drives the coupon tab end to end under Robolectric against a local backend that is started
 * before each test and stopped after it. Each test builds a CouponFragment in a bare host activity
 * through openTab, waits for the category board and the current category's product list to fill,
 * then taps views and checks the intents of the activities they start. currentList and rows always
 * read whichever product page the fragment shows at that moment, so their counts follow the pager
 * as categories switch. cacheAndFailures stops the server partway through and puts a new one in
 * the same field, so tearDown stops the one that is running at the end.
 */
package com.obraren.xmaili.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.mall.activity.CommonMallActivity;
import com.obraren.xmaili.mall.activity.ShareProductDialogActivity;
import com.obraren.xmaili.module.coupon.fragment.CouponFragment;
import com.obraren.xmaili.testing.AppHarness;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /**
     * Replaced in cacheAndFailures; tearDown stops whatever this holds when the test ends.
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

    /** The coupon tab as TabPresenter builds it (tab id 5), in a host activity, readied as MainActivity does. */
    private CouponFragment openTab() {
        // setup() takes the host through create, start and resume, so the commitNow below can
        // attach the fragment's view at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // The same three arguments the tab receives in the app: its id, an empty URL and its
        // display name.
        bundle.putInt("key_tab_id", 5);
        bundle.putString("key_tab_url", "");
        bundle.putString("key_tab_name", "今日爆款");
        fragment.setArguments(bundle);
        // commitNow, not commit, so the fragment's view exists before onPageReady runs and before
        // any test calls getView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs only after the view is attached, so the pages it works with already exist.
        fragment.onPageReady();
        return fragment;
    }

    private static RecyclerView currentList(CouponFragment fragment) {
        // Null while no product page is current or its view is not yet created, so callers can
        // poll without a NullPointerException.
        View page = fragment.getCurrentProductFragment() == null ? null : fragment.getCurrentProductFragment().getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recycleview);
    }

    private static int rows(CouponFragment fragment) {
        RecyclerView list = currentList(fragment);
        // -1 means no list or no adapter yet; it never equals an expected count, so a wait simply
        // keeps polling.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void tabShowsCategoriesFirstPageAndLoadsMore() {
        CouponFragment fragment = openTab();
        View root = fragment.getView();
        RecyclerView board = root.findViewById(R.id.rv_category_detail);
        // One poll checks both loads: 7 categories on the board and a first product page of 20.
        assertTrue("categories and first page", AppHarness.waitUntil(
                () -> board.getAdapter().getItemCount() == 7 && rows(fragment) == 20, 5000));
        assertEquals(View.GONE, root.findViewById(R.id.fl_coupon_loading).getVisibility());
        assertEquals(7, ((TabLayout) root.findViewById(R.id.tablayout_coupon)).getTabCount());

        // The banner shows the topic's entrances; a tap follows the entrance's link.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner_coupon)).getChildAt(0);
        // Three entrances in the banner's adapter.
        assertEquals(3, banner.getAdapter().getCount());
        // findViewById returns the first banner_image in the pager's tree, so the tap lands on the
        // first page that was inflated.
        banner.findViewById(R.id.banner_image).performClick();
        Intent entrance = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CouponActivity.class.getName(), entrance.getComponent().getClassName());
        // Default 0, so a missing extra fails the check rather than passing by chance.
        assertEquals(1, entrance.getIntExtra("subTabId", 0));

        RecyclerView list = currentList(fragment);
        // The wait's result is not checked; if row 0 never binds, the next line throws and the
        // test fails anyway.
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏季纯棉短袖T恤女宽松百搭上衣", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("69", ((TextView) row.findViewById(R.id.tv_discount_price)).getText().toString());
        // The same reward amount, 4.14, appears at the end of the product URI checked below.
        assertEquals("预估奖励 ¥4.14", ((TextView) row.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals("1万人已买", ((TextView) row.findViewById(R.id.tv_sell_amount)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_price_tip).getVisibility());

        // A tap opens the product page; share opens the share page with the product.
        row.findViewById(R.id.view).performClick();
        Intent product = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonMallActivity.class.getName(), product.getComponent().getClassName());
        String uri = product.getStringExtra(ARouter.RAW_URI);
        // Checks the route and shop type at the start, that a productName parameter is present,
        // and the rebate at the end, without matching the encoded product name.
        assertTrue(uri, uri.startsWith("xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=1")
                && uri.contains("&productName=") && uri.endsWith("&rebateAmount=4.14"));
        row.findViewById(R.id.fl_product_share).performClick();
        Intent share = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(ShareProductDialogActivity.class.getName(), share.getComponent().getClassName());
        // The share page gets the product's id and its discount price as a double, 69.0 for the
        // text "69" shown in the row.
        assertEquals("586012345600", share.getStringExtra("sourceId"));
        // Compared with a tolerance because the price travels as a double.
        assertEquals(69.0, share.getDoubleExtra("discountPrice", 0), 0.001);
        assertTrue(share.getStringExtra("statisticsParams").contains("%E4%BB%8A%E6%97%A5%E7%88%86%E6%AC%BE"));

        // Load-more appends the next pages (45 products: 20 + 20 + 5).
        SmartRefreshLayout refresh = fragment.getCurrentProductFragment().getView().findViewById(R.id.refreshLayout);
        // Starts load-more as if the user had pulled up at the list's end.
        refresh.autoLoadMore();
        // Page 2 adds 20 rows: 20 + 20 = 40.
        assertTrue("page 2 appended", AppHarness.waitUntil(() -> rows(fragment) == 40, 5000));
        // Lets the footer finish closing, so the layout is idle again before the next load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's finish animation
        refresh.autoLoadMore();
        // Page 3 holds the last 5: 40 + 5 = 45.
        assertTrue("page 3 appended", AppHarness.waitUntil(() -> rows(fragment) == 45, 5000));
    }

    /**
     * Checks that both the tab strip and the category board move the pager and swap the product
     * list shown.
     */
    @Test
    public void categoriesSwitchFromStripAndBoard() {
        CouponFragment fragment = openTab();
        View root = fragment.getView();
        ViewPager pager = root.findViewById(R.id.viewpager_coupon);
        // The first page must be in before switching, so the pager already has its pages.
        assertTrue(AppHarness.waitUntil(() -> rows(fragment) == 20, 5000));

        // The strip: 美食 lists only its 7 products.
        TabLayout strip = root.findViewById(R.id.tablayout_coupon);
        ((View) strip.getTabAt(2).getCustomView().getParent()).performClick();
        // Tab index 2 and pager item 2 match; once switched, rows reads the third category's own
        // list of 7.
        assertTrue("strip switched", AppHarness.waitUntil(() -> pager.getCurrentItem() == 2 && rows(fragment) == 7, 5000));
        assertEquals("三只坚果每日坚果750g混合装", firstTitle(fragment));
        // Settles the strip's smooth scroll so the board's switch starts from a pager at rest.
        finishScroll(pager);

        // The board: a category tap changes the page and closes the board.
        root.findViewById(R.id.iv_select_category_board).performClick();
        // The board's container, shown by the tap on the board icon.
        View detail = root.findViewById(R.id.fl_category_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        RecyclerView board = root.findViewById(R.id.rv_category_detail);
        // Board item 5 maps to pager item 5, a category of 11 products.
        AppHarness.waitUntil(() -> board.findViewHolderForAdapterPosition(5) != null, 2000);
        board.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue("board switched", AppHarness.waitUntil(() -> pager.getCurrentItem() == 5 && rows(fragment) == 11, 5000));
        assertEquals("真丝眼罩遮光睡眠护眼", firstTitle(fragment));
        // Lets the board's closing run before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Closing leaves the board INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, detail.getVisibility());
        // The tapped category now shows its selected marker.
        assertEquals(View.VISIBLE, board.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.tv_category_title_select).getVisibility());
    }

    /** Runs the pager's smooth scroll to its end, as the frames drawn on a device do (nothing draws here). */
    private static void finishScroll(ViewPager pager) {
        // Runs a second of queued main-thread work, which drives most of the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each computeScroll advances the pager's scroller by one step, the job a drawn frame
        // would do.
        pager.computeScroll(); // the last step
        pager.computeScroll(); // the end: the pager goes idle on the next frame
        // Runs the frame that lets the pager go idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String firstTitle(CouponFragment fragment) {
        RecyclerView list = currentList(fragment);
        // Same unchecked wait as in the first test; a missing row fails on the next line.
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Opens the coupon page by its route and checks it selects the category named in subTabId.
     */
    @Test
    public void couponPageOpensOnItsCategory() {
        // Once the tab has loaded, the page's answer comes from its cache, before the pager is laid out.
        CouponFragment tab = openTab();
        // The tab is loaded first so its answer is in the cache before the coupon page asks.
        assertTrue(AppHarness.waitUntil(() -> rows(tab) == 20, 5000));
        // The route's subTabId=5 names the category the page must open on.
        NavigationUtils.navigate("xmaili://com.obraren.xmaili/topic/CouponPage?subTabId=5", RuntimeEnvironment.getApplication());
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(intent);
        // Builds and starts a real CouponActivity from the intent the route produced.
        CouponActivity activity = AppHarness.launch(intent);
        assertEquals("今天爆款", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CouponFragment fragment = (CouponFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Inside the activity the fragment's own title bar is hidden; the activity shows its title
        // instead.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.title_bar).getVisibility());
        ViewPager pager = fragment.getView().findViewById(R.id.viewpager_coupon);
        // Pager item 5 with its 11 products, the same category the board test reaches.
        assertTrue("category 5 shown", AppHarness.waitUntil(() -> pager.getCurrentItem() == 5 && rows(fragment) == 11, 5000));

        activity.findViewById(R.id.img_back).performClick();
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerAfterTheScreenIsDestroyedIsDropped() {
        NavigationUtils.navigate("xmaili://com.obraren.xmaili/topic/CouponPage?subTabId=5", RuntimeEnvironment.getApplication());
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        // The stand-in answers only once the screen is gone; the answer is then dropped, where it used to throw.
        synchronized (ReflectionHelpers.getField(server, "state")) {
            // The full lifecycle runs synchronously inside the lock.
            Robolectric.buildActivity(CouponActivity.class, intent).setup().pause().stop().destroy();
        }
        // Lets the delayed answer arrive and be handled; the test passes as long as nothing
        // throws.
        AppHarness.settle(1000);
    }

    /**
     * Covers a failed load-more, a failed tab refresh, the cache on a restart, and a retry once
     * the server is back.
     */
    @Test
    public void cacheAndFailures() {
        CouponFragment fragment = openTab();
        // The first page loads while online, which also fills the cache read further down.
        assertTrue(AppHarness.waitUntil(() -> rows(fragment) == 20, 5000));
        SmartRefreshLayout pageRefresh = fragment.getCurrentProductFragment().getView().findViewById(R.id.refreshLayout);
        // From here every request fails.
        server.stop();

        // Offline, a failed next page keeps the list.
        pageRefresh.autoLoadMore();
        // Gives the failed request time to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits until the footer has left its loading state.
        AppHarness.waitUntil(() -> !pageRefresh.isLoading(), 5000);
        // The failed page 2 leaves the 20 loaded rows in place.
        assertEquals(20, rows(fragment));
        assertEquals(View.VISIBLE, currentList(fragment).getVisibility());
        // A failed pull-to-refresh ends instead of spinning.
        SmartRefreshLayout tabRefresh = fragment.getView().findViewById(R.id.refreshLayout);
        // The tab's own refresh layout, looked up from the fragment's root rather than from the
        // product page.
        tabRefresh.autoRefresh();
        // The main looper is idled inside the poll so the header's animations can run to None
        // between checks.
        assertTrue("refresh ended", AppHarness.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return tabRefresh.getState() == RefreshState.None;
        }, 5000));
        // The failed refresh leaves the list as it was.
        assertEquals(20, rows(fragment));

        // Another start while offline shows the cached page.
        CouponFragment again = openTab();
        // With the server down, the 20 rows can come only from the cache.
        assertTrue("cached page", AppHarness.waitUntil(() -> rows(again) == 20, 5000));
        // The 7 categories come from the cache as well.
        assertEquals(7, ((RecyclerView) again.getView().findViewById(R.id.rv_category_detail)).getAdapter().getItemCount());

        // Back online, load-more asks again for the page that failed.
        server = AppHarness.startBackend();
        // Gives the new server a second before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This is the first fragment's page layout, so the page that failed, page 2, is asked for
        // again and takes the list to 40.
        pageRefresh.autoLoadMore();
        assertTrue("page 2 appended", AppHarness.waitUntil(() -> rows(fragment) == 40, 5000));
    }
}
