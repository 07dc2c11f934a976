/*
 * Builds the coupon screen: a pull-to-refresh app bar with an auto-playing banner, two tab rows
 * attached to one ViewPager that holds one product page per category, and a grid board that slides
 * in to pick a category. initViews creates the presenter, and loadCouponData asks it for data. The
 * answer arrives in onTopicResult, which stores it and either rebinds categories, banner and tabs
 * (on a clearing or first load) or swaps only the banner. Taps on the board toggle and its
 * backdrop, and event-bus events from product pages, drive the board state, page changes and
 * refresh-layout calls through the shared categoryBoardExpanded, currentIndex and productFragments
 * fields.
 */
package com.obraren.xmaili.module.coupon.tab;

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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarHelper;
import com.obraren.xmaili.base.view.MZBanner.MZBannerView;
import com.obraren.xmaili.business.c.CouponCategoryEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.module.coupon.productItem.CouponProductFragment;
import com.obraren.xmaili.module.coupon.tab.adapter.CouponPagerAdapter;
import com.obraren.xmaili.module.coupon.tab.adapter.CouponTabAdapter;
import com.obraren.xmaili.module.coupon.tab.presenter.CouponPresenter;
import com.obraren.xmaili.module.coupon.tab.stats.CouponStatsTracker;
import com.obraren.xmaili.module.coupon.tab.holder.CouponTabItemView;
import com.obraren.xmaili.module.coupon.tab.view.CouponTabLayout;
import com.obraren.xmaili.module.coupon.tab.view.CouponView;
import com.obraren.xmaili.module.common.anim.CategoryAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseFragment implements CouponView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner_coupon)
    MZBannerView mBannerView;
    @BindView(R.id.fl_category_detail)
    View mCategoryDetailLayout;
    @BindView(R.id.view_category_detail_bg)
    View mCategoryDetailBg;
    @BindView(R.id.rv_category_detail)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.tablayout_coupon)
    CouponTabLayout mTabLayout;
    @BindView(R.id.tablayout_coupon_helper)
    CouponTabLayout mTabLayoutHelper;
    @BindView(R.id.viewpager_coupon)
    ViewPager mViewPager;
    @BindView(R.id.iv_select_category_board)
    ImageView mIvSelectCategoryBoard;
    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;

    /**
     * Its page count of zero is what makes bindTopic do a full bind on the first result.
     */
    private CouponPagerAdapter pagerAdapter;
    /**
     * Every open and close path checks isAnimating on this animator, so taps that arrive
     * mid-animation are ignored.
     */
    private CategoryAnimator categoryAnimator;
    private CouponTabAdapter tabAdapter;
    CouponPresenter couponPresenter;
    /**
     * setCategoryBoardExpanded sets this together with the toggle image's selected state, and
     * setExpandedFlag also writes it; onClick reads the image's selected state rather than this
     * flag.
     */
    boolean categoryBoardExpanded;
    /**
     * Measured only when bindTopic does a full bind, so it stays 0 until the first categories are
     * shown.
     */
    int appBarHeight;
    /**
     * The page that getCurrentProductFragment reads; it starts at 0.
     */
    int currentIndex;

    private TopicResultNetBean topicResult;
    /**
     * The tab row that already carries the tab-selected and scroll-changed listeners.
     */
    private CouponTabLayout listenedTabLayout;
    /**
     * One page per category in category order; bindTabs clears and refills it on each full bind.
     */
    ArrayList<CouponProductFragment> productFragments = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binding comes first so every @BindView field is set before onViewsBound runs the base
        // class's setup.
        ButterKnife.bind(this, view);
        onViewsBound();
        return view;
    }


    @Override
    public void initViews() {
        // The application context goes to the header, tab adapter, grid and presenter, so none of
        // them holds the activity; createTabItemView uses getContext() instead.
        Context context = getContext().getApplicationContext();

        categoryAnimator = new CategoryAnimator();

        mTitleBar.setTitle("今日爆款");
        mTitleBar.getRightView().setVisibility(View.GONE);

        mSmartRefreshLayout.b(true);
        mSmartRefreshLayout.a(true);

        mSmartRefreshLayout.a(new XmailiHeader(context));
        mSmartRefreshLayout.a(new RefreshListener(this));


        // banner
        mBannerView.setDelay(CouponFragment.Constants.BANNER_DELAY_TIME);
        mBannerView.setIndicatorVisible(false);

        // tab view pager
        initViewPager();
        // tab rv
        tabAdapter = new CouponTabAdapter(context);
        // With 4 columns, for example 10 categories fill rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, Constants.CATEGORY_COLUMN_NUM);
        mCategoryRecyclerView.setLayoutManager(layoutManager);
        mCategoryRecyclerView.setAdapter(tabAdapter);


        // presenter
        couponPresenter = new CouponPresenter(context, this);


        // 下拉菜单收缩
        mIvSelectCategoryBoard.setSelected(false);
    }


    @Override
    public void loadCouponData() {
        // Asks for page 1 with 20 items for the fixed topic id; the result comes back through
        // onTopicResult.
        couponPresenter.loadCoupons(Constants.COUPON_TOPIC_ID_FORCE_REMOVE, Constants.START_PAGE_NO, Constants.PAGE_SIZE);
    }

    //初始化viewpage参数
    private void initViewPager() {

        // The child fragment manager is used because the product pages are nested inside this
        // fragment.
        pagerAdapter = new CouponPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * 覆写基类的方法
     */
    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onTopicResult(boolean isClear, TopicResultNetBean topicResult) {
        // A null result is dropped, and the previously stored topicResult stays.
        if (topicResult == null) return;

        this.topicResult = topicResult;

        // ui
        bindTopic(topicResult, isClear);
    }

    @Override
    public void onShow() {
        super.onShow();
        mBannerView.start();
        StatusBarHelper.setTranslucent(getActivity(), false);
    }

    @Override
    public void onHide() {
        super.onHide();
        mBannerView.pause();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        mAppBarLayout.a(true);
        if (getCurrentProductFragment() != null) {
            getCurrentProductFragment().onFragmentVisible();
        }
    }


    private void bindTopic(TopicResultNetBean topicResult, boolean isClear) {

        if (null == topicResult) {
            return;
        }

        // Stats are tracked only from the first module, and only when the module list is
        // non-empty.
        if (topicResult.getModuleVOList() != null && topicResult.getModuleVOList().size() > 0) {
            CouponStatsTracker.track(topicResult.getModuleVOList().get(0).getMallModule());
        }

        // A first response with isClear false still gets a full bind, because the pager has no
        // pages yet; later non-clearing responses only swap banner pages and leave the tabs and
        // product pages as they are.
        if (isClear || pagerAdapter.getCount() == 0) {

            //绑定种类
            bindCategories(topicResult);

            //绑定banner
            bindBanner(topicResult);

            //绑定tabs
            bindTabs(topicResult);

            // Measured after the tabs are bound; openCategoryBoard uses it to work out the app bar
            // offset.
            appBarHeight = mAppBarLayout.getMeasuredHeight();
        } else {

            //绑定banner
            bindBanner(topicResult);
        }

        mSmartRefreshLayout.k();
    }


    private void bindBanner(TopicResultNetBean topicResult) {
        if (null == topicResult || topicResult.getModuleVOList() == null || topicResult.getModuleVOList().size() == 0) {
            return;
        }

        // The banner pages come from the first module's entrance items, and a new click listener
        // is attached on every bind.
        mBannerView.setPages(topicResult.getModuleVOList().get(0).getMallEntranceItems(), new BannerPageClickListener(this));
    }

    private void bindCategories(TopicResultNetBean topicResult) {
        List<TopicResultNetBean.TopicCategoryModelListBean> categories = topicResult.getTopicCategoryModelList();
        // The board grid shows the same category list that bindTabs turns into tabs.
        tabAdapter.setCategories(categories);
    }


    private void bindTabs(TopicResultNetBean topicResult) {
        ArrayList<TopicResultNetBean.TopicCategoryModelListBean> categories = (ArrayList<TopicResultNetBean.TopicCategoryModelListBean>) topicResult.getTopicCategoryModelList();
        // A missing or empty list returns before the clear, so the existing pages and tabs stay.
        if (categories == null || categories.size() == 0) return;
        productFragments.clear();
        if (categories != null && categories.size() >= 0) {
            for (TopicResultNetBean.TopicCategoryModelListBean category : categories) {
                productFragments.add(CouponProductFragment.newInstance(category.getCategoryId(), category.getCategoryName()));
            }
            pagerAdapter.setProductFragments(productFragments);
            // For example, 6 categories give a limit of 6, so the pager keeps every page alive
            // once it has been created.
            mViewPager.setOffscreenPageLimit(categories.size());
        }

        // 设置第一个pager的数据
        if (productFragments.size() > 0) {
            // Only the first page is given the info list from this response.
            productFragments.get(0).setInfoList(topicResult.getInfoList());
        }

        // listenedTabLayout starts null, so this is true on the first full bind only; it makes the
        // listener and observer calls below run once per tab row, not again on every refresh.
        boolean firstTabBind = listenedTabLayout != mTabLayout;
        listenedTabLayout = mTabLayout;
        // setupWithViewPager recreates the tabs from the pager, so the custom views must be set
        // again after it on every bind.
        mTabLayout.setupWithViewPager(mViewPager);
        // The loop indexes the category list by page position, so it relies on the
        // one-page-per-category list built above; only tab 0 gets a selected item view.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.c(i);
            CouponTabItemView tabItemView = createTabItemView(topicResult.getTopicCategoryModelList().get(i));
            if (i == 0) tabItemView.select();
            tab.setCustomView(tabItemView);
        }
        if (firstTabBind) mTabLayout.b(new MainTabSelectedListener(this));


        //悬浮tabLayout
        mTabLayoutHelper.setupWithViewPager(mViewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayoutHelper.c(i);
            CouponTabItemView tabItemView = createTabItemView(topicResult.getTopicCategoryModelList().get(i));
            if (i == 0) tabItemView.select();
            tab.setCustomView(tabItemView);
        }
        if (firstTabBind) mTabLayoutHelper.b(new HelperTabSelectedListener(this));


        if (firstTabBind) {
            // The scroll observers go on the view tree observers only once, under the same
            // first-bind check as the tab listeners.
            mTabLayoutHelper.getViewTreeObserver().addOnScrollChangedListener(new HelperScrollChangedListener(this));
            mTabLayout.getViewTreeObserver().addOnScrollChangedListener(new MainScrollChangedListener(this));
        }
    }

    public CouponTabItemView createTabItemView(TopicResultNetBean.TopicCategoryModelListBean tagEntity) {
        CouponTabItemView tabItemView = new CouponTabItemView(getContext());
        tabItemView.setCategory(tagEntity);
        return tabItemView;
    }

    /**
     * 展开分类界面
     */
    private void openCategoryBoard() {
        if (categoryAnimator.isAnimating()) return;

        // 显示分类详情界面
        mCategoryDetailLayout.setVisibility(View.VISIBLE);
        // The three views are made visible before the animations start, since animating a hidden
        // view shows nothing.
        mCategoryDetailBg.setVisibility(View.VISIBLE);
        mCategoryRecyclerView.setVisibility(View.VISIBLE);

        // 动画
        categoryAnimator.fadeIn(mCategoryDetailLayout, null);
        categoryAnimator.slideIn(mCategoryRecyclerView, null);

        // appBar偏移
        int offset = - appBarHeight + mTabLayout.getMeasuredHeight();
        // For example, appBarHeight 600 and a tab row of 120 give -480; before any full bind
        // appBarHeight is 0, so the offset is +120.
        setAppBarOffset(offset);

        // tab滚动
        mTabLayoutHelper.scrollTo(helperTabScrollX, 0);
    }

    /**
     * 关闭分类界面
     */
    final void closeCategoryBoard() {
        if (categoryAnimator.isAnimating()) return;

        // 执行动画
        categoryAnimator.slideOut(mCategoryRecyclerView, new CategoryRecyclerAnimListener(this));
        // Unlike openCategoryBoard, this leaves visibility unchanged; the views are handed to the
        // animation listeners along with this fragment.
        categoryAnimator.fadeOut(mCategoryDetailLayout, new CategoryDetailAnimListener(this));

        // Both tabScrollX and helperTabScrollX start at 0; opening scrolls the helper row and
        // closing scrolls the main row.
        mTabLayout.scrollTo(tabScrollX, 0);
    }


    int tabScrollX = 0;
    int helperTabScrollX = 0;

    @Override
    protected boolean isTranslucentEnabled() {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.iv_select_category_board, R.id.view_category_detail_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_category_board:
                // Taps during an animation are dropped, so the flag and icon never flip while the
                // board is still moving.
                if (categoryAnimator.isAnimating()) break;
                // The image's selected state acts as the toggle, and setCategoryBoardExpanded
                // keeps it equal to categoryBoardExpanded.
                if (mIvSelectCategoryBoard.isSelected()) {
                    setCategoryBoardExpanded(false);
                    closeCategoryBoard();
                } else {
                    setCategoryBoardExpanded(true);
                    openCategoryBoard();
                }
                break;
            // A tap on the backdrop behind the grid only ever closes the board.
            case R.id.view_category_detail_bg:
                if (categoryAnimator.isAnimating()) break;
                setCategoryBoardExpanded(false);
                closeCategoryBoard();
                break;
        }
    }

    /**
     * Writes only the flag; unlike setCategoryBoardExpanded, it leaves the toggle image's state
     * and background unchanged.
     */
    public void setExpandedFlag(boolean flag) {
        categoryBoardExpanded = flag;
    }


    private void setAppBarOffset(int offset) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.b();
        // Only an AppBarLayout.Behavior receives the offset; with any other behavior, or none,
        // nothing happens.
        if (behavior instanceof AppBarLayout.Behavior)
            ((AppBarLayout.Behavior) behavior).b(offset);
    }


    private void setCategoryBoardExpanded(boolean expanded) {
        categoryBoardExpanded = expanded;
        mIvSelectCategoryBoard.setSelected(expanded);
        // Expanded shows coupon_list_down and collapsed shows coupon_list_up.
        mIvSelectCategoryBoard.setBackground(getResources().getDrawable(expanded ? R.mipmap.coupon_list_down : R.mipmap.coupon_list_up));
    }


    /**
     * 事件总线事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponProductFragmentEvent(CouponCategoryEvent event) {

        // Events that arrive after the fragment is released are ignored.
        if (event == null || isReleased) {
            return;
        }
        // Only codes 1, 4 and 2 are handled; any other code does nothing.
        if (event.getCode() == 1) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.l();
            }
            mSmartRefreshLayout.a(true);
        } else if (event.getCode() == 4) {
            mSmartRefreshLayout.a(true);
        } else if (event.getCode() == 2) {
            // The payload must be an Integer page index; a null payload fails when it is unboxed.
            int index = (Integer) event.getPayload();
            mViewPager.setCurrentItem(index);
            // Picking a category from the board collapses it the same way the toggle does.
            setCategoryBoardExpanded(false);
            closeCategoryBoard();
            if (getCurrentProductFragment() != null) {
                // The newly current page's hasMore result is passed to the refresh layout; if
                // there are no pages, nothing is passed.
                if (getCurrentProductFragment().hasMore()) {
                    mSmartRefreshLayout.a(true);
                } else {
                    mSmartRefreshLayout.a(false);
                }
            }
        }
    }


    public CouponProductFragment getCurrentProductFragment() {
        return getProductFragment(currentIndex);
    }

    private CouponProductFragment getProductFragment(int index) {
        // Returns null when there are no pages; otherwise the index must lie within the list.
        if (productFragments != null && productFragments.size() > 0) {
            return productFragments.get(index);
        } else {
            return null;
        }
    }


    static final class Constants {
        /**
         * Handed to the banner's setDelay in initViews.
         */
        static final int BANNER_DELAY_TIME = 7000;
        static final int COUPON_TOPIC_ID_FORCE_REMOVE = 9660;
        static final int START_PAGE_NO = 1;
        static final int PAGE_SIZE = 20;

        /**
         * 分类view的列数
         */
        static final int CATEGORY_COLUMN_NUM = 4;
    }
}
