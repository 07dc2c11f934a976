/*
 * Exercises the topic pages reached from links: the mum topic with its banner and product rows,
 * the full-page topic with its header image and fading title bar, and how pages behave when the
 * backend goes down and comes back. Pages open either by router path or by handing a link to
 * NavigationUtils and launching the intent it starts. Lists are read through their adapter's item
 * count, which counts rows of two products plus any banner row. Load-more is asked for after a
 * second of main-looper time.
 */
package com.obraren.xmaili.module.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.mall.activity.CommonMallActivity;
import com.obraren.xmaili.module.coupon.CouponActivity;
import com.obraren.xmaili.module.topic.mum.MumTopicActivity;
import com.obraren.xmaili.module.topic.pinkage.PinkageTopicActivity;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TopicJobTest {

    /**
     * Replaced inside failedLoadsAndTheCache when the backend restarts, so tearDown stops
     * whichever instance is current.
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

    /** Follows a link the way a tapped entrance does. */
    private static <T extends Activity> T openLink(String url) {
        NavigationUtils.navigate(url, RuntimeEnvironment.getApplication());
        // Waits up to five seconds for the started intent; a link that starts nothing fails at the
        // assert.
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(intent);
        // The activity type comes from the caller's variable, so a link to a different page fails
        // with a ClassCastException there.
        return AppHarness.launch(intent);
    }

    private static int count(RecyclerView list) {
        // Before the first load the adapter may be unset, which counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void frame() {
        // Fifty milliseconds of looper time let layout and posted work run, so rows can be found
        // by position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void loadMore(SmartRefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void mumTopicShowsBannerAndProductPairsAndLoadsMore() {
        // topicType=2 routes the link to the mum topic.
        MumTopicActivity mum = openLink("xmaili://com.obraren.xmaili/topic/TopicPage?topicType=2");
        RecyclerView list = mum.findViewById(R.id.rv_mum_layout);
        // One banner row (the activity-image module has no row), then 20 products in pairs.
        assertTrue("first page", AppHarness.waitUntil(() -> count(list) == 1 + 10, 5000));
        frame();

        // The first banner opens the first entrance's link.
        ViewGroup pager = (ViewGroup) ((ViewGroup) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.view_banner)).getChildAt(0);
        // Clicks only the banner child whose left edge is at the pager's scroll offset, which is
        // the page in view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent entrance = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CouponActivity.class.getName(), entrance.getComponent().getClassName());
        assertEquals(3, entrance.getIntExtra("subTabId", 0));

        // A product opens its product page.
        View firstRow = list.getLayoutManager().findViewByPosition(1);
        assertEquals("真丝眼罩遮光睡眠护眼", title(firstRow.findViewById(R.id.view1)));
        firstRow.findViewById(R.id.view1).performClick();
        Intent opened = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonMallActivity.class.getName(), opened.getComponent().getClassName());
        // The router keeps the full link in RAW_URI, so the product path and name are read from
        // its query.
        Uri product = Uri.parse(opened.getStringExtra(ARouter.RAW_URI));
        assertEquals("/mall/CommonMallPage", product.getPath());
        assertEquals("真丝眼罩遮光睡眠护眼", product.getQueryParameter("productName"));

        // Load-more appends the last 3 of 23 products; the odd one has a row of its own.
        loadMore(mum.findViewById(R.id.sfl_mum_layout));
        // Twenty-three products need 12 rows, 23 / 2 rounded up, and with the banner that is 13
        // items; the last row sits at position 12.
        assertTrue("page 2", AppHarness.waitUntil(() -> count(list) == 1 + 12, 5000));
        list.scrollToPosition(12);
        frame();
        View lastRow = list.getLayoutManager().findViewByPosition(12);
        assertEquals(View.VISIBLE, lastRow.findViewById(R.id.view1).getVisibility());
        // INVISIBLE rather than GONE keeps the empty half's space, so the single product stays at
        // half width.
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void pinkageTopicShowsHeaderFadesTitleAndLoadsMore() {
        PinkageTopicActivity pinkage = AppHarness.open("/topic/TopicFullPage"); // no topicType: 9块9包邮 (4)
        RecyclerView list = pinkage.findViewById(R.id.recycler_view);
        // The only module is the header image, so the list holds the 20 products in pairs.
        assertTrue("first page", AppHarness.waitUntil(() -> count(list) == 10, 5000));
        frame();
        assertEquals("夏季纯棉短袖T恤女宽松百搭上衣", title(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.view1)));

        // The title bar starts clear and turns opaque as the header scrolls away.
        View titleBar = pinkage.findViewById(R.id.ll_pinkage_title);
        ImageView header = pinkage.findViewById(R.id.view_topic_pinkage);
        assertTrue("header image", AppHarness.waitUntil(() -> header.getDrawable() != null, 5000));
        // The alpha follows the scroll over the header height: 0 at the top, half the height gives
        // 255 / 2, about 127 (the delta 1 allows rounding), and past the header it stays at 255.
        assertEquals(0, titleBar.getBackground().getAlpha());
        NestedScrollView scroll = pinkage.findViewById(R.id.scrollview);
        scroll.scrollTo(0, header.getHeight() / 2);
        assertEquals(127, titleBar.getBackground().getAlpha(), 1);
        scroll.scrollTo(0, header.getHeight() * 2);
        assertEquals(255, titleBar.getBackground().getAlpha());

        loadMore(pinkage.findViewById(R.id.sfl_rebate_layout));
        // Page 2 adds one more row.
        assertTrue("page 2", AppHarness.waitUntil(() -> count(list) == 11, 5000));
    }

    @Test
    public void failedLoadsAndTheCache() {
        // The port is kept so the restarted backend answers at the address the app already uses.
        int port = Uri.parse(server.baseUrl()).getPort();
        server.stop();
        MumTopicActivity offline = openLink("xmaili://com.obraren.xmaili/topic/TopicPage?topicType=2");
        MultipleStatusView status = offline.findViewById(R.id.multiple_status_view);
        assertTrue("a failed first load offers a retry",
                AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR, 5000));

        server = BackendServer.start(port);
        // Retry reloads the first page and moves the status view from error to content.
        offline.findViewById(R.id.no_network_retry_view).performClick();
        RecyclerView list = offline.findViewById(R.id.rv_mum_layout);
        assertTrue("retried", AppHarness.waitUntil(() -> count(list) == 11, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());

        // Offline again, the cached page shows and stays.
        server.stop();
        MumTopicActivity cached = openLink("xmaili://com.obraren.xmaili/topic/TopicPage?topicType=2");
        RecyclerView cachedList = cached.findViewById(R.id.rv_mum_layout);
        assertTrue("cached page", AppHarness.waitUntil(() -> count(cachedList) == 11, 5000));
        // Half a second of settling shows the cached page is not replaced by an error once the
        // network request fails.
        AppHarness.settle(500);
        assertEquals(MultipleStatusView.STATUS_CONTENT,
                ((MultipleStatusView) cached.findViewById(R.id.multiple_status_view)).getViewStatus());

        // A topic without modules still opens in the full-page topic.
        server = BackendServer.start(port);
        PinkageTopicActivity brand = openLink("xmaili://com.obraren.xmaili/topic/TopicFullPage?topicType=3");
        RecyclerView brandList = brand.findViewById(R.id.recycler_view);
        // Thirteen products need 13 / 2 rounded up, 7 rows, with no header row.
        assertTrue("13 products in 7 rows", AppHarness.waitUntil(() -> count(brandList) == 7, 5000));
    }
}
