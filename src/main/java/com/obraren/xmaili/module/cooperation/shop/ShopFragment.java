/*
 * Shows the mall screen: a collapsible app bar, a module list, a title bar with search and a pager
 * with one category fragment. loadData builds the views and a MallModulePresenter, which answers
 * through showModules or showEmpty, and each of these posts a runnable to the UI thread. modules
 * stays null until a non-null list arrives, and onPageReady and onHide fetch again while it is
 * null. Pull-to-refresh and the retry button both call presenter.fetchFromNetwork.
 */
package com.obraren.xmaili.module.cooperation.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.c.ShopCategoryEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.module.cooperation.shop.adapter.MallModuleAdapter;
import com.obraren.xmaili.module.cooperation.shop.callback.ShopModuleListener;
import com.obraren.xmaili.module.cooperation.shop.fragment.ShopCategoryFragment;
import com.obraren.xmaili.module.cooperation.shop.fragment.ShopCategoryPagerAdapter;
import com.obraren.xmaili.module.cooperation.shop.presenter.MallModulePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseFragment implements ShopModuleListener {


    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view_shop)
    RecyclerView mShopRecyclerView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;
    @BindView(R.id.layout_smartrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    MallModuleAdapter adapter;
    /**
     * Null until showModules receives a non-null list; a null here means nothing has loaded yet.
     */
    List<MallModuleBean> modules;
    MallModulePresenter presenter;
    ShopCategoryFragment categoryFragment;
    private ShopCategoryPagerAdapter pagerAdapter;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout params from the XML are not applied
        // against a container.
        final View view = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        lazyLoad();
        return view;
    }

    @Override
    public void loadData() {
        // The application context is used for the layout manager and the presenter, so neither
        // holds the hosting activity.
        Context context = getContext().getApplicationContext();

        pagerAdapter = new ShopCategoryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(createCategoryFragments());

        adapter = new MallModuleAdapter();
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mShopRecyclerView.setAdapter(adapter);

        // The back layout starts hidden; CooperationActivity shows it again through
        // showBackButton.
        mTitleBar.getBackLayout().setVisibility(View.GONE);
        mTitleBar.setRightImage(R.mipmap.shop_search);

        // Loading stays shown until ShopDataRunnable switches to content or EmptyStatusRunnable
        // switches to empty.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.fetchFromNetwork();
                }
            }
        });
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setOnRefreshListener(new ShopRefreshListener(this));
        // presenter.loadData starts the first request; its results come back through showModules
        // or showEmpty.
        presenter = new MallModulePresenter(context, this);
        presenter.loadData();
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        // Reloads only when no list has arrived yet; once modules is set, the current data is
        // kept.
        if (modules == null) {
            if (presenter != null) {
                presenter.loadData();
            }
        }
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void showModules(List<MallModuleBean> modules) {
        // The list is stored before the null check, so a null result sets modules back to null and
        // later onPageReady or onHide calls fetch again.
        this.modules = modules;
        if (modules != null) {
            // The runnable touches views and the adapter, so it is run on the UI thread.
            TaskRunner.runInUiThread(new ShopDataRunnable(this, modules));
        }
    }

    private void collapseAppBar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(false);
        }
    }

    /**
     * Unlike showModules, this leaves modules unchanged, so EmptyStatusRunnable keeps earlier
     * content if a list was loaded before.
     */
    @Override
    public void showEmpty() {
        //没有数据时显示空界面
        TaskRunner.runInUiThread(new EmptyStatusRunnable(this));
    }

    @OnClick({R.id.right_image_layout, R.id.back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_image_layout:
                NavigationUtils.navigate("/cooperation/ShopSearchPage", getContext().getApplicationContext());
                break;
            case R.id.back_img:
                // The back layout shows only inside CooperationActivity (showBackButton).
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Turns dark mode off, then fetches again if nothing has loaded; presenter and
        // mMultipleStatusView are used without null checks, so loadData must have run first.
        DialogUtils.setDarkMode(getActivity(), false);

        if (modules == null) {
            mMultipleStatusView.showLoading();
            presenter.fetchFromNetwork();
        }
        // Reports an analytics click each time onHide runs.
        SensorsTracker.trackAllClick("tab", "合作商城", "专题", "底部tab", null, null);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Expands the app bar and forwards init to the category fragment, which exists only after
        // loadData called createCategoryFragments.
        mAppBarLayout.setExpanded(true);
        categoryFragment.onPageInit();
    }

    public List<BaseFragment> createCategoryFragments() {
        categoryFragment = ShopCategoryFragment.newInstance();
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(categoryFragment);
        return baseFragments;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShopEvent(ShopCategoryEvent wrapper) {
        // Events after destruction are dropped. Only code 1 is handled, and other values are
        // ignored.
        if (wrapper != null && !destroyed) {
            int code = wrapper.getCode();
            switch (code) {
                case ShopCategoryEvent.CATEGORY_SELECTED:
                    collapseAppBar();
                    break;
            }
        }
    }

    public void showBackButton() {
        // mTitleBar is null before onCreateView binds it, so an early call does nothing; if
        // loadData runs after this call, it hides the back layout again.
        if (mTitleBar != null) {
            mTitleBar.getBackLayout().setVisibility(View.VISIBLE);
        }
    }
}
