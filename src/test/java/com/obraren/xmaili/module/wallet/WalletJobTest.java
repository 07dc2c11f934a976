/*
 * Drives the wallet screen under Robolectric against a local stub backend: each test seeds orders
 * or rewards for one user, opens the screen through its route, and checks the personal-income tab
 * (index 0) and the reward tab (index 1) through their real views. The static helpers find a tab's
 * page in the pager, count and lay out its list rows, read texts, play the filter panel and check
 * where links lead. setUp starts a new backend, then registers and logs the user in before every
 * test, and tearDown stops it.
 */
package com.obraren.xmaili.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.constants.IncomeRouter;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.business.web.CommonWebViewActivity;
import com.obraren.xmaili.module.community.community.adapter.CommunityPagerAdapter;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    /**
     * The user's phone: registered and logged in by setUp, and the owner passed to every addOrder
     * and addReward call in this class.
     */
    private static final String ME = "13800000000";
    /** A catalogue product with a 4.14 yuan rebate: 414 集分宝 per order. */
    private static final String PRODUCT = "586012345600";

    /**
     * A new stub per test; its baseUrl is also the prefix of the web-page URLs checked in
     * opensWebPage.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        // Registration comes before login so AppHarness.login has an account to sign in; the
        // reward test passes ME in the second argument for the friends it registers.
        server.registerUser(ME, null);
        AppHarness.login(server, ME);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The tab page's view, as the pager made it. */
    public static View page(android.app.Activity activity, int index) {
        // getItem returns the fragment the adapter holds, so getView is null until the pager has
        // created that page; tests call this only once the screen is open.
        ViewPager pager = activity.findViewById(R.id.viewpager_order);
        return ((CommunityPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    public static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // An adapter not yet set counts as 0 rows, so waitUntil can poll this before the first
        // response arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The bound row at that position (the list is laid out first). */
    public static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A RecyclerView adds no child views until it is measured and laid out. Laid out from the
        // top with no scroll, child index equals adapter position, so getChildAt(0) is row 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 6000);
        return list.getChildAt(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on the link opens the web page screen on the backend's page of that name. */
    public static void opensWebPage(BackendServer server, View link, String name) {
        AppHarness.click(link);
        // Waits up to 5000 ms for the intent the tap started; e.g. name withdraw must give baseUrl
        // + h5/withdraw.html in the html extra.
        Intent page = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/" + name + ".html", page.getStringExtra("html"));
    }

    /** Opens the filter panel, taps the choices, then "确定"; waits for the list to have that many rows. */
    private static void query(View page, int rows, int... choices) {
        AppHarness.click(page.findViewById(R.id.fl_show_select_layout));
        // The panel must be open before the choices are tapped; choices are looked up inside page,
        // so they must be views of this tab.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_select_bg_layout).getVisibility());
        for (int choice : choices) {
            AppHarness.click(page.findViewById(choice));
        }
        AppHarness.click(page.findViewById(R.id.tv_query_sure));
        // Checking that the panel closed first makes a tap that failed fail here, not as a
        // row-count timeout.
        assertEquals(View.GONE, page.findViewById(R.id.fl_select_bg_layout).getVisibility());
        // Without this pause the wait below could pass at once on the old list when the count does
        // not change, as in query(page, 1) right after a one-row result.
        AppHarness.settle(300);
        assertTrue(rows + " rows", AppHarness.waitUntil(() -> rows(page) == rows, 5000));
    }

    @Test
    public void personalIncomeShowsTheTotalFiltersAndLoadsMore() {
        // Twenty-one orders with 1 as fourth argument at 414 each give 21 × 414 = 8694, the total
        // asserted below, and one more than the 20-row first page, so load-more has a page 2.
        for (int i = 0; i < 21; i++) {
            server.addOrder(ME, 100, PRODUCT, 1, null);
        }
        // The returned order id is kept because row 0 must show it after the useless-order filter.
        String cancelled = server.addOrder(ME, 101, PRODUCT, 2, null);
        // An order with 0 adds nothing to 8694 and is not among the 22 rows the list reaches: 20 +
        // 2.
        server.addOrder(ME, 100, PRODUCT, 0, null);
        MyWalletActivity wallet = AppHarness.open("/money/IncomePage");
        View page = page(wallet, 0);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 20, 5000));
        assertEquals("paid-out rewards only", "8694", text(page, R.id.tv_income));
        // The total's layout and the action bar's right text each open a different backend page.
        opensWebPage(server, page.findViewById(R.id.rl_income_layout), "withdraw");
        opensWebPage(server, ((SuperCommonActionbar) wallet.findViewById(R.id.title_bar)).getRightTextLayout(), "income_profile");
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue("page 2: the last paid-out order and the cancelled one",
                AppHarness.waitUntil(() -> rows(page) == 22, 5000));

        // Only the cancelled order matches, so the list shrinks to 1 row.
        query(page, 1, R.id.fl_useless_order);
        assertEquals("订单号 " + cancelled, text(row(page, 0), R.id.tv_order));
        assertEquals("+414", text(row(page, 0), R.id.tv_commission));
        assertEquals("paid in yuan", "¥69", text(row(page, 0), R.id.tv_pay_amount));
        // The pick stays highlighted, and the next query sends it again.
        ViewGroup useless = page.findViewById(R.id.fl_useless_order);
        // The selected state sits on child 0 of the filter cell, not on the cell.
        assertTrue(useless.getChildAt(0).isSelected());
        query(page, 1);
        // Choosing fl_finish_order replaces the pick; 21 orders match, but only the 20-row first
        // page loads.
        query(page, 20, R.id.fl_finish_order);
        // Reset clears every pick and reloads page 1: 20 rows, and load-more below brings back all
        // 22.
        query(page, 20, R.id.tv_reset);
        assertFalse(((ViewGroup) page.findViewById(R.id.fl_finish_order)).getChildAt(0).isSelected());
        // The footer's finish animation runs on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue("reset: all again", AppHarness.waitUntil(() -> rows(page) == 22, 5000));
    }

    @Test
    public void rewardTabMasksWhereEachRewardCameFromAndFiltersByKind() {
        // cells[k - 1] and labels[k - 1] belong to reward kind k.
        int[] cells = {R.id.fl_generalize_reward, R.id.fl_team_reward, R.id.fl_trans_reward,
                R.id.fl_association_order, R.id.fl_activity_reward};
        String[] labels = {"推广奖励", "团队奖励", "跨界奖励", "社群奖励", "活动奖励"};
        // Kind k adds a friend whose number ends in k, registered with ME as second argument, and
        // a reward of 100 × k; the tab's total is 100 + 200 + 300 + 400 + 500 = 1500.
        for (int kind = 1; kind <= 5; kind++) {
            server.registerUser("1390000000" + kind, ME);
            server.addReward(ME, kind, 100 * kind, "1390000000" + kind);
        }
        // Opening through the router's sub-tab URL, not the wallet route, is what must land on tab
        // 1.
        NavigationUtils.navigate(IncomeRouter.getIncomeSubTabUrl(), RuntimeEnvironment.getApplication());
        MyWalletActivity wallet = AppHarness.launch(AppHarness.awaitNextStartedActivity(5000));
        assertEquals("the reward tab", 1, ((ViewPager) wallet.findViewById(R.id.viewpager_order)).getCurrentItem());
        TabLayout tabs = wallet.findViewById(R.id.tablayout_order);
        AppHarness.settle(100);
        // Only the selected tab shows its tv_tab_item view; the settle before lets the tab views
        // update.
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_item).getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_item).getVisibility());

        View page = page(wallet, 1);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 5, 5000));
        assertEquals("1500", text(page, R.id.tv_income));
        opensWebPage(server, page.findViewById(R.id.rl_income_layout), "withdraw_reward");
        View newest = row(page, 0);
        // Kind 5 was added last and is row 0, so the list runs newest first; its friend's number
        // shows with the middle digits masked.
        assertEquals("用户 139****0005", text(newest, R.id.tv_phone));
        // The reward id is masked as well: a fixed prefix, four asterisks, then three digits.
        assertTrue(text(newest, R.id.tv_order).matches("奖励编号 364\\*\\*\\*\\*\\d{3}"));
        for (int kind = 1; kind <= 5; kind++) {
            String label = labels[kind - 1];
            // Every kind filters to one row, so the wait is on the row's label, not the count,
            // which would not show that the list changed.
            query(page, 1, cells[kind - 1]);
            assertTrue(label, AppHarness.waitUntil(() -> label.equals(text(row(page, 0), R.id.tv_type)), 5000));
            assertEquals("+" + 100 * kind, text(row(page, 0), R.id.tv_commission));
        }
    }

    @Test
    public void failedFirstLoadOffersRetryAndTheFirstPageIsCached() {
        server.addOrder(ME, 100, PRODUCT, 1, null);
        // Requests go to port 1 on the local host, where the load fails and the status view must
        // turn to error.
        HostManager.getInstance().setHost("http://127.0.0.1:1/");
        View page = page(AppHarness.open("/money/IncomePage"), 0);
        MultipleStatusView status = page.findViewById(R.id.multiple_status_view);
        assertTrue("the error view", AppHarness.waitUntil(
                () -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR, 5000));

        // The host is set back before retry; the retry view's tap is what starts the second load.
        HostManager.getInstance().setHost(server.baseUrl());
        AppHarness.click(status.findViewById(R.id.no_network_retry_view));
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 1, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // Offline, the next visit shows the cached first page.
        HostManager.getInstance().setHost("http://127.0.0.1:1/");
        // A new screen with the host unreachable again still shows 1 row and the 414 total, so
        // both come from what the earlier successful load stored.
        View again = page(AppHarness.open("/money/IncomePage"), 0);
        assertTrue(AppHarness.waitUntil(() -> rows(again) == 1, 5000));
        // The pause lets the failed network call finish; the status must stay content, not switch
        // to error.
        AppHarness.settle(300);
        assertEquals(MultipleStatusView.STATUS_CONTENT,
                ((MultipleStatusView) again.findViewById(R.id.multiple_status_view)).getViewStatus());
        assertEquals("414", text(again, R.id.tv_income));
    }

    @Test
    public void comingBackReloadsTheFirstPageWithoutRepeatingTheNext() {
        for (int i = 0; i < 21; i++) {
            server.addOrder(ME, 100, PRODUCT, 1, null);
        }
        ARouter.getInstance().build("/money/IncomePage").navigation();
        // Building the activity from the routed intent through a controller lets the test pause
        // and resume that same instance.
        ActivityController<MyWalletActivity> screen =
                Robolectric.buildActivity(MyWalletActivity.class, AppHarness.awaitNextStartedActivity(5000)).setup();
        View page = page(screen.get(), 0);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 20, 5000));
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 21, 5000));

        // Pausing and resuming plays leaving the screen and coming back.
        screen.pause().resume();
        // Its result is not asserted: the wait only gives the reload time, and the assertion below
        // decides.
        AppHarness.waitUntil(() -> rows(page) != 21, 3000);
        AppHarness.settle(300);
        // Only page 1 is fetched again: 20 rows, not 21 and not page 1 added to the 21.
        assertEquals(20, rows(page));
    }
}
