/*
 * Product search screen. A search key bar drives SearchResultPresenter, whose results come back
 * through the ProductListView callbacks and are moved onto the UI thread by small runnables. On
 * resume it either searches or fills in a keyword passed by the launching route; otherwise it asks
 * the presenter to look at the clipboard, which can lead to a recommendation dialog. A two-column
 * grid shows the products, load-more fetches further pages, and updateFooter keeps a FooterBean at
 * the end of the shared items list. EventBus events refresh the key bar or start a search.
 */
package com.obraren.xmaili.module.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.KeyboardUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.SearchKeywordEvent;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.search.adapter.SearchResultAdapter;
import com.obraren.xmaili.module.search.presenter.SearchResultPresenter;
import com.obraren.xmaili.module.search.provider.FooterBean;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;
import com.obraren.xmaili.module.search.view.ProductListView;
import com.obraren.xmaili.module.search.view.SearchKeyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/search/SearchPage")
public class SearchActivity extends BaseActivity implements
        SearchKeyLayout.SearchListener, ProductListView {

    /**
     * Filled by the ARouter injector from the intent extra of the same name; may be null or empty.
     */
    @Autowired(name = "searchContent")
    protected String searchContent;

    /**
     * With searchContent set, true makes resume run the search; false only places the keyword in
     * the box.
     */
    @Autowired(name = "isSearch")
    protected boolean isSearch;

    @BindView(R.id.recycler_view_product)
    RecyclerView mProductRecyclerView;

    @BindView(R.id.layout_search_key)
    SearchKeyLayout mSearchKeyLayout;

    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;

    @BindView(R.id.fl_search_empty_data)
    FrameLayout mEmptyDataView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.bar_status)
    View mStatusBar;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    SearchResultAdapter productAdapter;

    /**
     * Shared with the adapter and the runnables. A page-1 request clears it, and updateFooter adds
     * or removes a trailing FooterBean.
     */
    List<Object> items = new ArrayList<>();

    private SearchResultPresenter searchPresenter;
    /**
     * Set on pause. Once it is set, refreshSearch goes to the clipboard instead of reusing
     * searchContent.
     */
    private boolean paused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        mSearchKeyLayout.setSearchListener(this);
        searchPresenter = new SearchResultPresenter(this, this);
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-runs the keyword that is in the box now.
                mSearchKeyLayout.search(mSearchKeyLayout.getKeyword(), true);
            }
        });
        // Pull-to-refresh is off. Only load-more is used, and SearchRefreshListener handles it.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(new SearchRefreshListener(this));
        setupProductList();
        // Unless a search was asked for with content, the keyboard is brought up after the delay
        // set in scheduleRefresh.
        if (!isSearch || TextUtils.isEmpty(searchContent)) {
            scheduleRefresh();
        }
    }

    private void setupProductList() {
        productAdapter = new SearchResultAdapter(getApplicationContext());
        mProductRecyclerView.setHasFixedSize(true);
        // Two spans per row; SearchSpanSizeLookup decides how many spans each item takes.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
        mProductRecyclerView.setLayoutManager(manager);
        mProductRecyclerView.addItemDecoration(new SearchItemDecoration(this));
        mProductRecyclerView.setAdapter(productAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSearch();
    }

    private void refreshSearch() {
        // Example: with "shoes" passed and isSearch true, the search runs at once; with isSearch
        // false, the box is only filled. Empty content, or any resume after a pause, checks the
        // clipboard instead.
        if (!TextUtils.isEmpty(searchContent) && !paused) {
            if (isSearch) {
                mSearchKeyLayout.searchKeyword(searchContent);
            } else {
                mSearchKeyLayout.setKeyword(searchContent);
            }
        } else {
            searchPresenter.searchFromClipboard(getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }


    // ================================== Supply for ProductListView
    // ==================================

    @Override
    public void onSearchRequested(SearchRequestBean request) {
        // Removes any trailing footer before a new request goes out.
        updateFooter(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Page 1 is a new search: the loading cover shows and old results are cleared. Later pages
        // append to the list.
        if (request.getPageNo() == 1) {
            mFlLoading.setVisibility(View.VISIBLE);
            items.clear();
            productAdapter.setItems(items);
        }
        // When offline, the request is not sent and the no-network layout is shown; its retry
        // re-runs the search.
        if (!StatusBarUtils.isNetworkConnected(this)) {
            mMultipleStatusView.showNoNetwork(R.layout
                    .business_no_network_view, new ViewGroup.LayoutParams(-1, -1));
        } else {
            mMultipleStatusView.showContent();
            searchPresenter.search(request);
        }
    }

    @Override
    public void onBackClicked() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void onListScrolled() {
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void showProducts(List<ProductBean> products) {
        // Presenter callbacks may arrive off the UI thread, so each one is handed to a runnable
        // that runs there.
        TaskRunner.runInUiThread(new SearchResultRunnable(this, products));
    }

    @Override
    public void showProductsForKeyword(List<ProductBean> product, String keyword) {
        // The product list is not used; only the keyword goes on to the recommendation dialog.
        TaskRunner.runInUiThread(new ShowRecommendRunnable(this, keyword));
    }

    @Override
    public void setLoading(boolean loading) {
        TaskRunner.runInUiThread(new EmptyViewRunnable(this, loading));
    }

    public void scheduleRefresh() {
        // The 500 ms delay is posted on the refresh layout. This runs at start, and again when the
        // recommendation dialog is closed.
        mSmartRefreshLayout.postDelayed(new ShowKeyboardRunnable(this), 500);
    }

    public void updateFooter(boolean update) {
        // Lists with zero or one item get no footer. Example: three products and update true give
        // four items, with the footer last. A later call with false removes it, but only if a
        // FooterBean is last.
        if (items == null || items.size() <= 1) {
            return;
        }
        if (update) {
            items.add(new FooterBean());
        }
        boolean last = items.get(items.size() - 1) instanceof FooterBean;
        if (!update && last) {
            items.remove(items.size() - 1);
        }
    }

    @Override
    public void appendProducts(List<ProductBean> products) {
        TaskRunner.runInUiThread(new LoadMoreRunnable(this, products));
    }


    // ==================================  EventBus ==================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnAccountEventResult(AccountEvent event) {
        if(event == null) return;
        // Guards against events that arrive after teardown. Only code 3 reacts, by refreshing and
        // reloading the key bar.
        if(destroyed) return;
        if(event.getCode() == 3){
            if(mSearchKeyLayout != null){
                mSearchKeyLayout.refresh();
                mSearchKeyLayout.reloadData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchEventResult(SearchKeywordEvent event) {
        if(event == null) return;
        if(destroyed) return;
        // Type 1 only refreshes. Type 2 searches the keyword in getPayload(), which must be a String.
        if(event.getCode() == SearchKeywordEvent.REFRESH){
            if(mSearchKeyLayout != null){
                mSearchKeyLayout.refresh();
            }
        } else if(event.getCode() == SearchKeywordEvent.SEARCH){
            if(mSearchKeyLayout != null){
                mSearchKeyLayout.searchKeyword((String) event.getPayload());
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
