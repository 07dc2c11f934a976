/*
 * Runs searches on the search page against a BackendServer started for each test, logging in where
 * a search must reach the results. A keyword is typed and submitted with the keyboard's search
 * action. Results arrive in pages of 20 in the product adapter, and a short or empty page appends
 * a FooterBean and turns load-more off. The tests cover the Tmall, coupon and all tabs, the empty
 * and no-network states with retry, and the empty-keyword toast. They also cover the login round
 * trip for a logged-out user and what a result row opens. search and products are shared with
 * SearchGuideTest.
 */
package com.obraren.xmaili.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.mall.activity.CommonMallActivity;
import com.obraren.xmaili.mall.activity.ShareProductDialogActivity;
import com.obraren.xmaili.module.search.provider.FooterBean;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.List;

import account.activity.LoginActivity;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // No login here: each test that needs one logs in itself, and the login test needs the
        // user logged out.
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keywordGivesResultsAndLoadMoreAppends() throws Exception {
        AppHarness.login(server, "13800138000");
        SearchActivity search = AppHarness.open("/search/SearchPage");
        EditText input = search.findViewById(R.id.edittext_search);
        input.setText("旗舰店 家居");
        // The search action is what submits; typing alone only brings suggestions.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // A first page is 20 products.
        assertTrue("page 1", AppHarness.waitUntil(() -> products(search).size() == 20, 5000));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_content).getVisibility());
        // Results shown and the loading cover gone once page 1 arrives.
        assertEquals(View.GONE, search.findViewById(R.id.fl_loading).getVisibility());

        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Worked: 23 minus 20 gives a second page of 3, which is fewer than a full page.
        assertTrue("page 2 appended", AppHarness.waitUntil(() -> products(search).size() == 23, 5000));
        List<Object> items = search.productAdapter.getItems();
        // A page shorter than 20 appends a footer item after the products.
        assertTrue("a short page ends the list", items.get(items.size() - 1) instanceof FooterBean);
        // Returns false because no more data is set, so no further load starts.
        assertFalse("load-more is off", refresh.autoLoadMore());
        assertFalse(refresh.isLoading());
    }

    @Test
    public void tabsSwitchEmptyResultAndNoNetwork() throws Exception {
        AppHarness.login(server, "13800138000");
        SearchActivity search = AppHarness.open("/search/SearchPage");
        search(search, "旗舰店 家居");
        assertTrue(AppHarness.waitUntil(() -> products(search).size() == 20, 5000));
        // The all tab includes non-Tmall products, which lets the Tmall tab's check below mean
        // something.
        assertTrue("the all tab mixes shops", products(search).stream().anyMatch(p -> p.getIsTmall() == 0));

        AppHarness.click(search.findViewById(R.id.ff_is_tmall));
        assertTrue("Tmall only", AppHarness.waitUntil(() -> products(search).size() == 20
                && products(search).stream().allMatch(p -> p.getIsTmall() == 1), 5000));
        // Exactly one full page: the empty page 2 ends the list and leaves the results shown.
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Worked: 20 products plus the footer make 21 items, with the footer at index 20.
        assertTrue(AppHarness.waitUntil(() -> search.productAdapter.getItems().size() == 21
                && search.productAdapter.getItems().get(20) instanceof FooterBean, 5000));
        assertFalse(refresh.isLoading());
        assertEquals(20, products(search).size());
        // An empty later page only ends the list; the empty-result view is kept for an empty first
        // page.
        assertEquals(View.GONE, search.findViewById(R.id.fl_search_empty_data).getVisibility());
        // The coupon switch searches again, with the Tmall tab still on.
        List<Object> tmallPage = search.productAdapter.getItems();
        AppHarness.click(search.findViewById(R.id.ll_coupon_visible));
        // Compared by reference: a new search replaces the item list, while its size stays 20 and
        // so cannot show the change.
        assertTrue(AppHarness.waitUntil(() -> search.productAdapter.getItems() != tmallPage && products(search).size() == 20, 5000));
        // Both filters hold at once: Tmall only, and each product has a coupon.
        assertTrue(products(search).stream().allMatch(p -> p.getIsTmall() == 1 && p.getCouponPrice() > 0));
        AppHarness.click(search.findViewById(R.id.all_btn));
        // Back on the all tab, non-Tmall products return.
        assertTrue(AppHarness.waitUntil(() -> products(search).stream().anyMatch(p -> p.getIsTmall() == 0), 5000));

        MultipleStatusView status = search.findViewById(R.id.multiple_status_view);
        search(search, "没有这种商品");
        // A keyword with no matches gives the empty status, polled because it comes with the
        // answer.
        assertTrue("empty view", AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 5000));
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_search_empty_data).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the page treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(search, "T恤");
        // Read at once without waiting: the no-network status is set before any request is made.
        assertEquals(MultipleStatusView.STATUS_NO_NETWORK, status.getViewStatus());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        AppHarness.click(search.findViewById(R.id.no_network_retry_view));
        // The retry reruns T恤, which the backend answers with one product.
        assertTrue("retried", AppHarness.waitUntil(() -> products(search).size() == 1, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
    }

    @Test
    public void emptyKeywordToastsAndLoggedOutSearchAsksForLogin() throws Exception {
        // Not logged in.
        SearchActivity search = AppHarness.open("/search/SearchPage");
        AppHarness.click(search.findViewById(R.id.search_btn_search));
        AppHarness.settle(100);
        // An empty box only shows a toast and does not search.
        assertEquals("请先输入搜索关键字", ShadowToast.getTextOfLatestToast());

        search(search, "T恤");
        Intent login = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The results area stays hidden while the login screen is up.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.rl_content).getVisibility());

        // The login screen saves the account and announces it; the search page is back at its guide.
        AppHarness.login(server, "13800138001");
        EventBus.getDefault().post(new AccountEvent(3));
        // Checked at once, because the event is posted on this thread and handled before post
        // returns.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_guideview).getVisibility());
        AppHarness.click(search.findViewById(R.id.search_btn_search));
        // The box still holds T恤; the same button with an empty box would only toast, so the
        // results prove the keyword was kept.
        assertTrue(AppHarness.waitUntil(() -> products(search).size() == 1, 5000));
    }

    @Test
    public void rowOpensProductPageAndShare() throws Exception {
        AppHarness.login(server, "13800138000");
        SearchActivity search = AppHarness.open("/search/SearchPage");
        search(search, "T恤");
        assertTrue(AppHarness.waitUntil(() -> products(search).size() == 1, 5000));
        ProductBean product = products(search).get(0);
        RecyclerView.ViewHolder row = SearchTesting.bind(search.findViewById(R.id.recycler_view_product), 0);

        AppHarness.click(row.itemView.findViewById(R.id.rl_search_product));
        Intent page = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonMallActivity.class.getName(), page.getComponent().getClassName());
        // The routing link the product page was opened with travels in the ARouter raw-URI extra.
        Uri link = Uri.parse(page.getStringExtra(ARouter.RAW_URI));
        // The position type for a search result row is 2.
        assertEquals("2", link.getQueryParameter("productPositionType"));
        assertEquals(product.getTitle(), link.getQueryParameter("productName"));
        assertTrue(link.getQueryParameter("shopParams").contains(product.getSourceId()));

        AppHarness.click(row.itemView.findViewById(R.id.search_fl_share));
        Intent share = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(ShareProductDialogActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(product.getSourceId(), share.getStringExtra("sourceId"));
        assertEquals(product.getCouponPrice(), share.getIntExtra("couponPrice", 0));
        NewModClickStatisticsBean statistics = JSON.parseObject(
                URLDecoder.decode(share.getStringExtra("statisticsParams"), "UTF-8"), NewModClickStatisticsBean.class);
        assertNotNull(statistics);
    }

    /**
     * Shared with SearchGuideTest: it types the keyword and presses the keyboard's search key, the
     * same as a user.
     */
    static void search(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.edittext_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static List<ProductBean> products(SearchActivity search) {
        // Keeps only ProductBean items, dropping the footer and any other row types from the
        // adapter's list.
        return SearchTesting.products(search.productAdapter.getItems());
    }
}
