/*
 * Drives the expected-income order page, opened by its router path, against a local backend where
 * the logged-in user has shared 22 products, so the list shows 20 rows at first and 22 after a
 * load-more. Setup waits for that first page and checks the header count before each test. One
 * test makes a load-more fail by pointing the app at a dead host, then shows that the retried
 * load-more adds the two missing rows and that a refresh drops back to page one. The other enters
 * settle mode from the action bar, settles one picked row, and checks the count, the reloaded page
 * and the rows' EventBus registration.
 */
package com.obraren.xmaili.module.income;

import static com.obraren.xmaili.module.wallet.WalletJobTest.row;
import static com.obraren.xmaili.module.wallet.WalletJobTest.rows;
import static com.obraren.xmaili.module.wallet.WalletJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExpectedIncomeJobTest {

    /**
     * Phone number used both to register and to log in; each shared product below is filed under
     * it.
     */
    private static final String ME = "13800000000";

    private BackendServer server;
    private IncomeActivity page;
    private View screen;

    @Before
    public void setUp() {
        // A fresh backend for each test; tearDown stops it, so shared products never carry over
        // from one test to the next.
        server = AppHarness.startBackend();
        server.registerUser(ME, null);
        AppHarness.login(server, ME);
        // 22 shared catalogue products.
        for (long id = 586012345600L, i = 0; i < 22; i++, id += 7919) {
            // Ids start at 586012345600 and step by 7919, so the second is 586012353519 and the
            // twenty-second 586012511899; i only counts the 22 shares.
            server.shareProduct(ME, String.valueOf(id));
        }
        page = AppHarness.open("/order/OrderExpectedPage");
        screen = page.findViewById(android.R.id.content);
        // A page holds 20 rows, so with 22 products only the first page shows here and the other
        // two wait for a load-more.
        assertTrue(AppHarness.waitUntil(() -> rows(screen) == 20, 5000));
        assertEquals("22", text(screen, R.id.tv_product_count));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the title of each row view attached to the list, in child order; rows that are not
     * laid out as children are not in the result.
     */
    private List<String> titles() {
        row(screen, 0);
        ViewGroup list = screen.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_title));
        }
        return titles;
    }

    @Test
    public void sharedProductsLoadMoreAndRefresh() {
        // With settle mode off, the first row shows its estimated reward label and its share
        // button.
        assertTrue(text(row(screen, 0), R.id.tv_reward).startsWith("预估奖励 ¥"));
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.fl_product_share).getVisibility());
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // A failed load-more ends, and the next one asks for the same page.
        HostManager.getInstance().setHost("http://127.0.0.1:1/");
        // The host was just set to port 1 on the loopback address, where nothing listens, so this
        // load-more request fails.
        refresh.autoLoadMore();
        assertTrue(AppHarness.waitUntil(() -> {
            // Main looper time is moved on inside the wait, because the layout only gets back to
            // None once its finishing steps have run on the looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return refresh.getState() == RefreshState.None;
        }, 5000));
        HostManager.getInstance().setHost(server.baseUrl());
        refresh.autoLoadMore();
        // Reaching 22 rows with the real host back shows that the retry asked for page 2 again; a
        // request for page 3 would have added nothing.
        assertTrue(AppHarness.waitUntil(() -> rows(screen) == 22, 5000));
        // Two seconds of looper time let the load-more end fully before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refresh replaces the 22 rows with the 20 of the first page instead of adding to
        // them.
        assertTrue("page 1 again", AppHarness.waitUntil(() -> rows(screen) == 20, 5000));
    }

    @Test
    public void pickedProductsAreSettledAndPageOneReloads() {
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Both pages are loaded, so the titles taken next include the row that will be picked.
        assertTrue(AppHarness.waitUntil(() -> rows(screen) == 22, 5000));
        List<String> before = titles();

        // The action bar's right text turns on settle mode, which shows the settle bar and swaps
        // each row's share button for a select box.
        AppHarness.click(((SuperCommonActionbar) screen.findViewById(R.id.title_bar)).getRightTextLayout());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_settle_layout).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.fl_select_layout).getVisibility());
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.fl_product_share).getVisibility());
        // Row 0 is tapped twice, which selects it and then unselects it, and row 1 is tapped once,
        // so only the second product is settled.
        AppHarness.click(row(screen, 0));
        AppHarness.click(row(screen, 0));
        AppHarness.click(row(screen, 1));
        AppHarness.click(screen.findViewById(R.id.tv_settle));

        // Settling one of the 22 products leaves 21 in the header.
        assertTrue(AppHarness.waitUntil(() -> "21".equals(text(screen, R.id.tv_product_count)), 5000));
        AppHarness.settle(500);
        assertEquals("page 1 again, 20 a page", 20, rows(screen));
        List<String> after = titles();
        // Row 0 stays because its second tap unselected it, while before.get(1) is the settled
        // product.
        assertEquals(before.get(0), after.get(0));
        assertFalse("the picked one is gone", after.contains(before.get(1)));

        // Gone from the window with its screen, the rows no longer follow the share mode.
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0);
        // The holder is registered while its row is on screen; removing the decor view detaches
        // the list, and the holder must be unregistered afterwards.
        assertTrue(EventBus.getDefault().isRegistered(holder));
        page.getWindowManager().removeViewImmediate(page.getWindow().getDecorView());
        assertFalse(EventBus.getDefault().isRegistered(holder));
    }
}
