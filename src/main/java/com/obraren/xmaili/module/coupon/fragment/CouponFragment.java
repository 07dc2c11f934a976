/*
 * Runs a category-tabbed product page with a banner, pull-to-refresh and a category board.
 * loadData builds the views, pager and CouponPresenter. The presenter's results arrive in
 * onResult, which either rebuilds categories, banner, pages and both tab layouts, or refreshes
 * only the banner and the first page. mTabLayout and mTabLayoutHelper are bound to the same
 * ViewPager, and the category grid, the board button and CouponCategoryEvent messages all move
 * that pager. categoryId, set from outside, picks the page selected after a full rebuild.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.view.MZBanner.MZBannerView;
import com.obraren.xmaili.business.c.CouponCategoryEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.module.common.animation.AnimationHelper;
import com.obraren.xmaili.module.coupon.fragment.adapter.CategoryAdapter;
import com.obraren.xmaili.module.coupon.fragment.adapter.CouponProductPagerAdapter;
import com.obraren.xmaili.module.coupon.fragment.callback.CouponView;
import com.obraren.xmaili.module.coupon.fragment.holder.CouponTabItemView;
import com.obraren.xmaili.module.coupon.fragment.presenter.CouponPresenter;
import com.obraren.xmaili.module.coupon.fragment.tracking.CouponFragmentRouter;
import com.obraren.xmaili.module.coupon.productItem.CouponProductFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 今日爆款
 * </p>
 *
 */
public class CouponFragment  extends BaseFragment implements CouponView {

    /**
     * Its page count is checked in onResult: zero pages forces a full rebuild even when the
     * presenter did not ask for one.
     */
    private CouponProductPagerAdapter pagerAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Position of the category whose id equals categoryId; it keeps its previous value (0 at
     * first) when no category matches, and it marks the highlighted tab and category cell.
     */
    private int selectedTabIndex;

    /* AppBar Layout 相关 */
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    /* Banner 相关 */
    @BindView(R.id.banner_coupon)
    MZBannerView mBannerView;

    /* Tab 相关 */
    @BindView(R.id.viewpager_coupon)
    ViewPager mViewPager;
    @BindView(R.id.tablayout_coupon)
    TabLayout mTabLayout;
    /**
     * Set up exactly like mTabLayout from the same pager; it is scrolled to helperScrollX when the
     * board expands, while mTabLayout is scrolled to tabLayoutScrollX when it collapses.
     */
    @BindView(R.id.tablayout_coupon_helper)
    TabLayout mTabLayoutHelper;

    /* 下拉刷新 相关*/
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /* 分类分类商品 相关 */
    @BindView(R.id.iv_select_category_board)
    ImageView mIvSelectCategoryBoard;
    @BindView(R.id.fl_category_detail)
    View mCategoryDetailLayout;
    @BindView(R.id.view_category_detail_bg)
    View mCategoryDetailBg;
    @BindView(R.id.rv_category_detail)
    RecyclerView mCategoryRecyclerView;

    /* 加载中 相关 */
    @BindView(R.id.fl_coupon_loading)
    FrameLayout mFlLoading;

    /* 标题栏 相关 */
    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;

    /**
     * Created in loadData; expandCategoryBoard, collapseCategoryBoard and onClick use it without a
     * null check, so they rely on loadData having run.
     */
    private AnimationHelper animationHelper;
    /**
     * One page per category, in category-list order; index 0 also receives the products of every
     * partial refresh.
     */
    ArrayList<CouponProductFragment> productFragments = new ArrayList<>();
    CouponPresenter presenter;
    boolean categoryBoardExpanded;
    /**
     * Read from the measured app bar at each full rebuild and used as the base of the app bar
     * offset when the board expands.
     */
    int appBarHeight;
    /**
     * Index into productFragments that getCurrentProductFragment returns; onPositionSelected sets
     * it directly.
     */
    int currentCategoryIndex;
    int tabLayoutScrollX = 0;
    int helperScrollX = 0;
    /**
     * Category to select after a full rebuild, compared with each category's id; it stays 0 until
     * setCategoryId is called.
     */
    private int categoryId;
    /**
     * Latest result, or null before any success and after a failed request; onHide treats null as
     * the cue to request again.
     */
    private TopicResultNetBean topicResult;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // Views are bound on the line above, so anything lazyLoad starts finds the fields already
        // set.
        lazyLoad();
        return view;
    }

    @Override
    public void loadData() {
        // The application context goes to the header, adapter and presenter, so none of them holds
        // on to the activity.
        Context context = getContext().getApplicationContext();
        animationHelper = new AnimationHelper();

        mTitleBar.setTitle("今日爆款");
        mTitleBar.getBackLayout().setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshHeader(new XmailiHeader(context));
        // Only pull-to-refresh is enabled; both manual and automatic load-more are turned off.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new CouponRefreshListener(this));

        mBannerView.setDelayedTime(7000);
        mBannerView.setIndicatorVisible(false);

        setupPager();

        categoryAdapter = new CategoryAdapter(context);
        mCategoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mCategoryRecyclerView.setAdapter(categoryAdapter);

        // The presenter is created last, after the pager and adapters that its results fill
        // through onResult.
        presenter = new CouponPresenter(context, this);

        mIvSelectCategoryBoard.setSelected(false);
    }

    @Override
    public void onPageReady() {
        loadCachedPage();
    }

    /**
     * Does nothing until loadData has created the presenter, so a call made earlier is dropped;
     * onPageReady calls it again. The values 9660, 1 and 20 are passed unchanged to
     * presenter.loadCachedPage.
     */
    public void loadCachedPage() {
        if (presenter != null) {
            presenter.loadCachedPage(9660, 1, 20);
        }
    }

    private void setupPager() {
        // The child fragment manager makes the product pages belong to this fragment rather than
        // to the activity.
        pagerAdapter = new CouponProductPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new CouponPageChangeListener(this));
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onResult(boolean fullRebuild, TopicResultNetBean topicResult) {
        // Stored before the null check, so a failed request replaces the last good result with
        // null and onHide will ask again.
        this.topicResult = topicResult;
        if (topicResult != null) {
            if (mFlLoading != null) {
                mFlLoading.setVisibility(View.GONE);
            }
            if (topicResult.getModuleVOList() != null && topicResult.getModuleVOList().size() > 0) {
                // Only the first module's mall module is handed to CouponFragmentRouter.
                CouponFragmentRouter.setCurrentModule(topicResult.getModuleVOList().get(0).getMallModule());
            }
            // A full rebuild happens when the presenter asks for one or when no pages exist yet.
            // Otherwise categories and tabs are kept, and only the banner and the first page are
            // refreshed.
            if (fullRebuild || pagerAdapter.getCount() == 0) {
                if(mAppBarLayout != null){
                    // Measured before the rebuild; expandCategoryBoard later subtracts the tab row
                    // height from this value to push the app bar up.
                    appBarHeight = mAppBarLayout.getMeasuredHeight();
                }
                setupCategories(topicResult);
                setupBanner(topicResult);
                setupProductPages(topicResult);
                // Selects and reloads the page whose category id equals categoryId; if none
                // matches, the pager stays where it is.
                onPositionSelected(categoryId);
            } else {
                setupBanner(topicResult);
                if (productFragments != null && productFragments.size() != 0) {
                    // Only the first page gets the new infoList; the other pages keep what they
                    // show.
                    productFragments.get(0).showProducts(topicResult.getInfoList());
                }
            }
        }
        // A failed request (null) ends the pull-to-refresh too.
        if (mSmartRefreshLayout != null) {
            // The refresh header ends in either case, and is marked as succeeded only when a
            // result arrived.
            mSmartRefreshLayout.finishRefresh(topicResult != null);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        DialogUtils.setDarkMode(getActivity(), false);
        // 尚无数据时重新请求数据
        if(this.topicResult == null && presenter != null){
            presenter.loadCachedPage(9660, 1, 20);
        }

        if (mBannerView != null){
            mBannerView.start();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (mBannerView != null){
            mBannerView.pause();
        }
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Reopens the app bar, then passes onPageInit on to the page at currentCategoryIndex when
        // pages exist.
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(true);
        }
        if (getCurrentProductFragment() != null) {
            getCurrentProductFragment().onPageInit();
        }
    }

    private void setupBanner(TopicResultNetBean topicResultNetBean) {
        // Only the first module's entrance items become banner pages; a null or empty module list
        // leaves the banner unchanged.
        if (topicResultNetBean != null && topicResultNetBean.getModuleVOList() != null && topicResultNetBean.getModuleVOList().size() != 0) {
            if (mBannerView != null) {
                mBannerView.setPages(topicResultNetBean.getModuleVOList().get(0).getMallEntranceItems(), new CouponBannerCreator(this));
            }
        }
    }


    private void setupCategories(TopicResultNetBean topicResultNetBean) {
        // Expects a non-null category list. If several categories share categoryId, the last one
        // wins; if none matches, selectedTabIndex keeps its old value.
        for (int i = 0; i < topicResultNetBean.getTopicCategoryModelList().size(); i++) {
            TopicResultNetBean.TopicCategoryModelListBean categoryBean = topicResultNetBean.getTopicCategoryModelList().get(i);
            if (categoryId == categoryBean.getCategoryId()) {
                selectedTabIndex = i;
            }
        }
        if (categoryAdapter != null) {
            categoryAdapter.setCategories(topicResultNetBean.getTopicCategoryModelList(), selectedTabIndex);
        }
    }

    private void setupProductPages(TopicResultNetBean topicResult) {
        // The cast needs the list to be an ArrayList. A null or empty list returns before pages,
        // pager or tabs are touched, so the old pages stay.
        ArrayList<TopicResultNetBean.TopicCategoryModelListBean> topicCategoryModelList = (ArrayList<TopicResultNetBean.TopicCategoryModelListBean>) topicResult.getTopicCategoryModelList();
        if (topicCategoryModelList == null || topicCategoryModelList.size() == 0) {
            return;
        }

        // Pages are rebuilt in the same order as topicCategoryModelList, and setupTabLayout and
        // onPositionSelected rely on that index-by-index match.
        productFragments.clear();
        if (topicCategoryModelList != null && topicCategoryModelList.size() >= 0) {
            for (TopicResultNetBean.TopicCategoryModelListBean categoryBean : topicCategoryModelList) {
                productFragments.add(CouponProductFragment.newInstance(categoryBean.getCategoryId(), categoryBean.getCategoryName()));
            }
            pagerAdapter.setFragments(productFragments);
            // A limit equal to the category count keeps every page alive once it has been created.
            mViewPager.setOffscreenPageLimit(topicCategoryModelList.size());
        }

        if (productFragments.size() > 0) {
            productFragments.get(0).showProducts(topicResult.getInfoList());
        }
        // Both tab layouts get tabs for the same pager, each with its own scroll listener.
        setupTabLayout(mTabLayout, topicResult, new TabLayoutScrollListener(this));
        setupTabLayout(mTabLayoutHelper, topicResult, new TabLayoutHelperScrollListener(this));
    }

    private void setupTabLayout(TabLayout tabLayout, TopicResultNetBean topicResult, ViewTreeObserver.OnScrollChangedListener listener) {
        if (mViewPager == null || pagerAdapter == null || tabLayout == null) {
            return;
        }
        // Creates one tab per pager page, so getTabAt(i) matches category i and
        // pagerAdapter.getCount() equals the category count.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            CouponTabItemView tabItemView = createTabItemView(topicResult.getTopicCategoryModelList().get(i));
            // Only the tab at selectedTabIndex starts with its selected look.
            if (selectedTabIndex == i) {
                tabItemView.showSelectedTab();
            }
            tab.setCustomView(tabItemView);
        }
        tabLayout.addOnTabSelectedListener(new CouponTabSelectedListener(this));
        // The wrapped listener is called on every scroll change in the tab layout's view tree.
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(new ScrollListenerWrapper(this, listener));
    }

    public CouponTabItemView createTabItemView(TopicResultNetBean.TopicCategoryModelListBean categoryModelListBean) {
        CouponTabItemView tabItemView = new CouponTabItemView(getContext());
        tabItemView.setCategory(categoryModelListBean);
        return tabItemView;
    }


    /**
     * Ignored while an animation is running. The offset is -appBarHeight plus the tab row height;
     * for example, 600 and 120 give -480, which pushes the app bar up so only the tab row stays on
     * screen.
     */
    private void expandCategoryBoard() {
        if (animationHelper.isAnimating()) {
            return;
        }
        mCategoryDetailLayout.setVisibility(View.VISIBLE);
        mCategoryDetailBg.setVisibility(View.VISIBLE);
        mCategoryRecyclerView.setVisibility(View.VISIBLE);
        animationHelper.fadeIn(mCategoryDetailLayout, null);
        animationHelper.slideIn(mCategoryRecyclerView, null);
        setAppBarOffset(-appBarHeight + mTabLayout.getMeasuredHeight());
        mTabLayoutHelper.scrollTo(helperScrollX, 0);
    }

    private void collapseCategoryBoard() {
        if (animationHelper.isAnimating()) {
            return;
        }
        // Hiding the views is left to the two animation listeners; here only mTabLayout's scroll
        // position is restored.
        animationHelper.slideOut(mCategoryRecyclerView, new RecyclerHideAnimationListener(this));
        animationHelper.fadeOut(mCategoryDetailLayout, new CategoryDetailHideListener(this));
        mTabLayout.scrollTo(tabLayoutScrollX, 0);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_select_category_board, R.id.view_category_detail_bg})
    public void onClick(View view) {
        // The board button's selected state acts as the toggle, with selected meaning expanded.
        // Both cases stop while an animation runs, so that state and the board's visibility change
        // together.
        switch (view.getId()) {
            case R.id.iv_select_category_board: {
                if (animationHelper.isAnimating()) break;
                if (mIvSelectCategoryBoard.isSelected()) {
                    setCategoryBoardExpanded(false);
                    collapseCategoryBoard();
                } else {
                    setCategoryBoardExpanded(true);
                    expandCategoryBoard();
                }
                break;
            }
            case R.id.view_category_detail_bg: {
                if (animationHelper.isAnimating()) break;
                setCategoryBoardExpanded(false);
                collapseCategoryBoard();
                break;
            }
        }
    }

    /**
     * Has an effect only when the app bar's CoordinatorLayout behavior is an
     * AppBarLayout.Behavior; a negative offset moves the app bar up.
     */
    void setAppBarOffset(int offset) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(offset);
        }
    }

    /**
     * Keeps categoryBoardExpanded, the button's selected state and its up or down icon together;
     * every board toggle in this class goes through here.
     */
    private void setCategoryBoardExpanded(boolean categoryBoardExpanded) {
        this.categoryBoardExpanded = categoryBoardExpanded;
        mIvSelectCategoryBoard.setSelected(categoryBoardExpanded);
        mIvSelectCategoryBoard.setBackground(getResources().getDrawable(categoryBoardExpanded ? R.mipmap.coupon_list_up : R.mipmap.coupon_list_down));
    }


    @Override
    public void onPositionSelected(int categoryId) {
        super.onPositionSelected(categoryId);
        if (pagerAdapter != null && mViewPager != null && mTabLayout != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Each page's MATERIAL_ID_KEY argument holds the category id it was created with,
                // so this maps a category id to a page; the first match wins.
                if (pagerAdapter.getItem(i).getArguments().getInt(CouponProductFragment.MATERIAL_ID_KEY) == categoryId) {
                    mViewPager.setCurrentItem(i);
                    // Before the pager's first layout setCurrentItem sends no scroll-state change,
                    // which is where CouponPageChangeListener stores the index.
                    currentCategoryIndex = i;
                    getProductFragment(i).reloadFirstPage();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponProductEvent(CouponCategoryEvent messageEvent) {
        // The destroyed check keeps events that arrive after destruction from touching released
        // views.
        if (messageEvent == null || destroyed) {
            return;
        }

        if (messageEvent.getCode() == CouponCategoryEvent.CATEGORY_CLICKED) {
            // The payload is used directly as a page index and must be an Integer for this cast;
            // after the page changes, the board is closed.
            int pageNum = (int) messageEvent.getPayload();
            mViewPager.setCurrentItem(pageNum);
            setCategoryBoardExpanded(false);
            collapseCategoryBoard();
        }
    }

    /**
     * Takes effect at the next full rebuild in onResult; it does not switch pages by itself.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public CouponProductFragment getCurrentProductFragment() {
        return getProductFragment(currentCategoryIndex);
    }

    /**
     * Returns null only when no pages exist; an index past the end makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    private CouponProductFragment getProductFragment(int currentCategoryIndex) {
        return productFragments != null && productFragments.size() > 0 ? productFragments.get(currentCategoryIndex) : null;
    }

    public void hideTitleBar() {
        // Does nothing before the views are bound, so an early call from the activity is lost.
        if (mTitleBar != null) {
            mTitleBar.setVisibility(View.GONE);
        }
    }
}
