/*
 * Checks the order list screen against a BackendServer started and logged into for each test.
 * Orders added on the server show up on two tabs of the same page. The first tab shows type 100
 * orders and the second tab shows type 101 orders. The tests cover the status, reward and tag
 * texts on each row, the status filter panel, loading more, and the empty state and its links.
 * They also cover what each tab shows when it is reopened with the host unreachable.
 */
package com.obraren.xmaili.module.myorder;

import static com.obraren.xmaili.module.wallet.WalletJobTest.opensWebPage;
import static com.obraren.xmaili.module.wallet.WalletJobTest.page;
import static com.obraren.xmaili.module.wallet.WalletJobTest.row;
import static com.obraren.xmaili.module.wallet.WalletJobTest.rows;
import static com.obraren.xmaili.module.wallet.WalletJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.search.SearchActivity;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * The phone the user is registered and logged in as; every order in these tests is added under
     * it.
     */
    private static final String ME = "13800000000";
    private static final String PRODUCT = "586012345600";

    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh backend per test, stopped in tearDown, so each test sees only the orders it adds
        // itself.
        server = AppHarness.startBackend();
        server.registerUser(ME, null);
        AppHarness.login(server, ME);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the filter and taps one status. */
    private static void filter(View page, int status) {
        AppHarness.click(page.findViewById(R.id.fl_show_select_layout));
        // Pins the panel's behaviour: the toggle shows the choices and a choice closes them again,
        // so callers never close it themselves.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_select_layout).getVisibility());
        AppHarness.click(page.findViewById(status));
        assertEquals(View.GONE, page.findViewById(R.id.fl_select_layout).getVisibility());
    }

    @Test
    public void taobaoOrdersShowStatusRewardAndTagAndFilterByStatus() {
        // The second argument picks the tab (100 first, 101 second), the fourth is the status, and
        // the last is the tag, or null for none.
        server.addOrder(ME, 100, PRODUCT, 1, "新人专属");
        server.addOrder(ME, 100, PRODUCT, 2, null);
        server.addOrder(ME, 100, PRODUCT, 0, "抢购活动");
        // A type 101 order, added so that four orders yield only three rows on the first tab.
        server.addOrder(ME, 101, PRODUCT, 0, null);
        View page = page(AppHarness.open("/order/OrderPage"), 0);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 3, 5000));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data_layout).getVisibility());
        // Rows are newest first, so row 0 is the last status 0 order added and row 2 is the first
        // order, with status 1.
        View pending = row(page, 0);
        assertEquals("待发放", text(pending, R.id.tv_status));
        assertEquals("奖励414集分宝", text(pending, R.id.tv_commission));
        assertEquals("抢购活动", text(pending, R.id.tv_tag));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_tag).getVisibility());
        assertEquals("订单失效 奖励取消", text(row(page, 1), R.id.tv_status));
        // An order added with a null tag has its tag view hidden, not just left blank.
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.tv_tag).getVisibility());
        assertEquals("发放成功", text(row(page, 2), R.id.tv_status));
        assertEquals("新人专属", text(row(page, 2), R.id.tv_tag));

        // Each choice replaces the filter rather than narrowing it, so after the cancelled filter
        // the received filter still finds its one row.
        filter(page, R.id.tv_useless_order);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 1 && "订单失效 奖励取消".equals(text(row(page, 0), R.id.tv_status)), 5000));
        filter(page, R.id.tv_finish_receive);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 1 && "发放成功".equals(text(row(page, 0), R.id.tv_status)), 5000));
        filter(page, R.id.tv_finish_buy);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 1 && "待发放".equals(text(row(page, 0), R.id.tv_status)), 5000));
    }

    @Test
    public void taobaoOrdersLoadMoreAndAnEmptyListOffersShopping() {
        // One more than the page size of 20 seen below, so the second page holds a single order.
        for (int i = 0; i < 21; i++) {
            server.addOrder(ME, 100, PRODUCT, 0, null);
        }
        View page = page(AppHarness.open("/order/OrderPage"), 0);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 20, 5000));
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 21, 5000));
        // Advances the main looper so the footer can finish after the last load before its state
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the footer stops loading", RefreshState.None, refresh.getState());

        // Every order here has status 0, so the invalidated filter returns none and the empty
        // state appears.
        filter(page, R.id.tv_useless_order);
        assertTrue("no cancelled orders", AppHarness.waitUntil(
                () -> page.findViewById(R.id.ll_no_data_layout).getVisibility() == View.VISIBLE, 5000));
        AppHarness.click(page.findViewById(R.id.tv_no_data_btn));
        assertEquals(SearchActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());
        // Uses the wallet tests' helper to check that the no-order entry opens a web page under
        // the order_list name.
        opensWebPage(server, page.findViewById(R.id.fl_no_order), "order_list");
    }

    @Test
    public void mallOrdersShowTheirStatusAndAreCached() {
        // Statuses 1, 2 and 0 in that order, so row 0 shows status 0 and row 2 shows status 1.
        server.addOrder(ME, 101, PRODUCT, 1, null);
        server.addOrder(ME, 101, PRODUCT, 2, null);
        server.addOrder(ME, 101, PRODUCT, 0, null);
        View page = page(AppHarness.open("/order/OrderPage"), 1);
        assertTrue(AppHarness.waitUntil(() -> rows(page) == 3, 5000));
        assertEquals("订单跟踪中", text(row(page, 0), R.id.tv_status));
        assertEquals("订单失效", text(row(page, 1), R.id.tv_status));
        assertEquals("奖励已入账", text(row(page, 2), R.id.tv_status));
        assertEquals("预计返414集分宝", text(row(page, 2), R.id.tv_commission));

        // Offline: the mall tab shows its cached page, the Taobao tab (nothing cached) its error view alone.
        HostManager.getInstance().setHost("http://127.0.0.1:1/");
        // A second page starts its loads against the dead host; anything it shows can only come
        // from the first run.
        android.app.Activity again = AppHarness.open("/order/OrderPage");
        View mall = page(again, 1);
        assertTrue(AppHarness.waitUntil(() -> rows(mall) == 3, 5000));
        View taobao = page(again, 0);
        MultipleStatusView status = taobao.findViewById(R.id.multiple_status_view);
        assertTrue(AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR, 5000));
        // The no-data layout stays gone, so a failed load is not shown as an empty list.
        assertEquals(View.GONE, taobao.findViewById(R.id.ll_no_data_layout).getVisibility());
    }
}
