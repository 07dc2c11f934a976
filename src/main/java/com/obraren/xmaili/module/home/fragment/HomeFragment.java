/*
 * Hosts the home tab: a pull-to-refresh list of modules followed by a paged product feed, plus two
 * title bars that cross-fade as the list scrolls. loadData wires the views, adapter and listeners,
 * then creates a HomePresenter that reports back through the HomeView methods with modules,
 * products and the search hint. needsLoad records that the first product page is still missing,
 * and it is requested again on resume or hide once modules exist. The fragment also registers an
 * invite reward level with the dialog level manager and asks it for the next dialog on hide and
 * resume. It handles EventBus account and dialog events on the main thread.
 */
package com.obraren.xmaili.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.DialogLevelEvent;
import com.obraren.xmaili.business.dialog.DialogLevelManager;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.QuanLinearLayoutManager;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.module.home.presenter.HomePresenter;
import com.obraren.xmaili.module.home.adapter.HomeRecyclerAdapter;
import com.obraren.xmaili.module.home.view.HomeView;
import com.obraren.xmaili.module.tip.inviteReward.AssignInviteRewardDialogActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements HomeView {
 
    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.view_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;

    @BindView(R.id.bar_status)
    View mStatusBar;

    @BindView(R.id.bar_status_scroll)
    View mStatusBarScroll;

    @BindView(R.id.layout_title_bar)
    LinearLayout mTitleBar;

    @BindView(R.id.layout_title_bar_scroll)
    LinearLayout mTitleBarScroll;

    @BindView(R.id.tv_search_hint)
    TextView mSearchHintTv;

    @BindView(R.id.tv_search_hint_scroll)
    TextView mSearchHintTvScroll;

    HomePresenter presenter;
    private HomeRecyclerAdapter adapter;
    QuanLinearLayoutManager layoutManager;

    private List<MallModuleBean> mallModules;
    private List<ProductBean> products;

    private boolean statusBarDark;
    int smallSpacing;
    int largeSpacing;
    /**
     * Next product page to request: set to 2 after a first page arrives and raised by one for each
     * appended page.
     */
    int page = 1;

    /**
     * Read from the key_tab_name argument and handed to the presenter; it stays null when the
     * fragment has no arguments.
     */
    private String tabName;
    /**
     * Set once onPageReady has run; onResume requires it before showing the next queued dialog.
     */
    private boolean resumedOnce;

    /**
     * True when the first product page came back null or was missing; loadNextPageIfNeeded then
     * requests it again.
     */
    private boolean needsLoad = false;
    /**
     * Set true in onHide and false in onShow; onResume shows the next queued dialog only while it
     * is true.
     */
    private boolean active = true;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, null);
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
        }
        // Views are bound before lazyLoad, so they exist for any loading it starts.
        ButterKnife.bind(this, view);
        lazyLoad();

        registerInviteRewardDialog();

        return view;
    }

    private void registerInviteRewardDialog() {
        DialogLevelManager.getInstance(getContext()).registerLevel(AssignInviteRewardDialogActivity.getDialogLevel());
    }

    @Override
    public void loadData() {
        Context context = getContext();
        StatusBarUtils.fitStatusBar(context, mStatusBar);
        StatusBarUtils.fitStatusBar(context, mStatusBarScroll);

        mSmartRefreshLayout.setRefreshHeader(new XmailiHeader(getContext(), true));
        // Matches the fully opaque title bar set just below, which updateTitleAlpha compares
        // against before switching the status bar mode.
        statusBarDark = true;

        mTitleBar.setAlpha(1f);
        mTitleBarScroll.setAlpha(0);

        smallSpacing = ScreenUtils.dp2px(10f);
        largeSpacing = ScreenUtils.dp2px(50f);

        layoutManager = new QuanLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HomeRecyclerAdapter();
        mRecyclerView.setAdapter(adapter);

        setupListeners();

        // The presenter is created last, after the adapter is attached, because its callbacks call
        // adapter.setModules and setProducts.
        presenter = new HomePresenter(context, this, tabName);
        presenter.loadHomeData(true);
        presenter.loadConfig();
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        resumedOnce = true;
    }

    private void setupListeners() {
        mSmartRefreshLayout.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        mSmartRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setRefreshHeader(new XmailiHeader(getContext(), true));

        mRecyclerView.addOnScrollListener(new HomeScrollListener(this));

        // The loading state stays until showMallModules shows either the content or an error.
        mMultiStatusView.showLoading();

        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                presenter.loadHomeData(false);
            }
        });
    }


    /**
     * normalized is the opacity of the top title bar, and the scrolled bar gets its complement,
     * e.g. 0.4 gives 0.4 and 0.6. Below 0.7 the status bar is switched to light mode, and at 0.7
     * or above to dark. statusBarDark keeps each switch to one call per crossing.
     */
    void updateTitleAlpha(float normalized) {
        // Compared first, so repeated scroll events with the same value make no setAlpha call.
        if (mTitleBar.getAlpha() != normalized) {
            mTitleBar.setAlpha(normalized);
        }

        if (mTitleBarScroll.getAlpha() != 1 - normalized) {
            mTitleBarScroll.setAlpha(1 - normalized);
        }

        if (normalized < 0.7f) {
            if (statusBarDark) {
                DialogUtils.setDarkMode(getActivity(), false);
                statusBarDark = false;
            }
        } else {
            if (!statusBarDark) {
                DialogUtils.setDarkMode(getActivity(), true);
                statusBarDark = true;
            }
        }
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @OnClick({R.id.fl_home_kefu, R.id.fl_home_kefu_scroll, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_home_kefu:      // fall to the next case
            case R.id.fl_home_kefu_scroll:
                NavigationUtils.navigateToPath("/udesksdkui/ClientServicePage");
                break;
            case R.id.btn_search:
                NavigationUtils.navigateToPath("/search/SearchPage");
                // Fixed labels sent with the all_click analytics event when the search box is
                // tapped.
                JSONObject clickObject = new JSONObject();
                try {
                    clickObject.put("title", "搜索");
                    clickObject.put("element_content", "点击搜索框");
                    clickObject.put("activity_name", "底部tab");
                    clickObject.put("activity_type", "搜索");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(
                        "all_click",
                        clickObject);
                break;
        }
    }

    @Override
    public void showMallModules(boolean firstPage, List<MallModuleBean> modules) {
        // A call that is not for the first page leaves the current modules in place and shows the
        // error state only when none were ever loaded. A first-page call replaces the modules and
        // shows the content.
        if (!firstPage) {
            if (mallModules == null) {
                mMultiStatusView.showError();
            }
        } else {
            this.mallModules = modules;
            adapter.setModules(modules);
            mMultiStatusView.showContent();
        }

        // Closes a pull-to-refresh that is running, passing firstPage as its success flag.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh(0, firstPage, null);
        }
    }

    @Override
    public void showProducts(boolean firstPage, List<ProductBean> products) {
        if (!firstPage) {
            // Marks a retry as needed only when no product list was kept earlier.
            needsLoad = this.products != null ? false : true;
            return;
        }

        this.products = products;
        if (products == null) {
            needsLoad = true;
        } else {
            // Positions are 1-based, e.g. three products get 1, 2 and 3.
            for (int i = 0; i < products.size(); ++i) {
                products.get(i).setPosition(i + 1);
            }
            adapter.setProducts(products);
            page = 2;
            needsLoad = false;
        }
    }

    @Override
    public void showMoreProducts(boolean success, List<ProductBean> pageProducts) {
        // Appends a page only onto an existing list. On failure, or when there is no list yet, it
        // only closes the footer with the given result.
        if (success && products != null) {
            int count = products.size();
            if (pageProducts == null || pageProducts.size() == 0) {
                // Past the last page: nothing to add, but the load-more footer still closes.
                mSmartRefreshLayout.finishLoadMore(true);
                return;
            }
            // Positions continue from the current size, e.g. with 20 products a new page starts at
            // 21.
            for (int i = 0; i < pageProducts.size(); ++i) {
                pageProducts.get(i).setPosition(i + 1 + count);
            }
            // Grows the list the adapter already holds, then setProducts redraws it.
            products.addAll(pageProducts);

            adapter.setProducts(products);
            page++;
        }
        mSmartRefreshLayout.finishLoadMore(success);
    }

    @Override
    public void showSearchHint(String hint) {
        // Shown as the search hint on both title bars.
        mSearchHintTv.setText(hint);
        mSearchHintTvScroll.setText(hint);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Restores dark status bar mode if the title bar was last left opaque, then lets the
        // dialog manager show its next dialog and retries a missing product page.
        if (statusBarDark) {
            DialogUtils.setDarkMode(getActivity(), true);
        }
        DialogLevelManager.getInstance(getContext()).showNextDialog();

        loadNextPageIfNeeded();
        active = true;
    }

    @Override
    public void onShow() {
        super.onShow();
        active = false;
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        // Returns the list to the top whenever the page is hidden.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The next dialog shows only when the manager is disabled, the fragment is active and
        // onPageReady has run. In every other case the manager is disabled. The non-short-circuit
        // & still gives the same result as &&.
        if (!DialogLevelManager.getInstance(getContext()).isEnabled() && active & resumedOnce) {
            DialogLevelManager.getInstance(getContext()).showNextDialog();
        } else {
            DialogLevelManager.getInstance(getContext()).setEnabled(false);
        }

        loadNextPageIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void loadNextPageIfNeeded() {
        // Requires loaded modules, so a product retry only follows a shown page. It reloads page
        // 1, which comes back through showProducts.
        if (mallModules != null && needsLoad) {
            presenter.loadProducts(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountEvent(AccountEvent event) {
        // Ignored once the fragment is destroyed. Code 3 marks the invite reward dialog level as
        // shown.
        if (event != null && !destroyed) {
            switch (event.getCode()) {
                case 3:
                    DialogLevelManager.getInstance(getContext()).setLevelShown(AssignInviteRewardDialogActivity.getDialogLevel(), true);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(DialogLevelEvent event) {
        // Code 2 hands off to showIfEligible on the invite reward dialog activity.
        if (event != null && !destroyed) {
            switch (event.getCode()) {
                case 2:
                    AssignInviteRewardDialogActivity.showIfEligible(getContext());
                    break;
            }
        }
    }
}
