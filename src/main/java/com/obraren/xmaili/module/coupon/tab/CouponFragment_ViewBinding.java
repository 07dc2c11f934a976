/*
 * Looks up each view the fragment needs in the inflated hierarchy and assigns it to the fragment's
 * matching field. It also routes clicks on the category backdrop and the board toggle to
 * CouponFragment.onClick through the two debouncing listener classes. unbind reverses all of this:
 * it empties the fields, detaches both click listeners, and refuses to run a second time. The
 * constructor must run on the UI thread with the fragment's inflated view as the source.
 */
package com.obraren.xmaili.module.coupon.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.view.MZBanner.MZBannerView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.module.coupon.tab.view.CouponTabLayout;

public class CouponFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; unbind sets it to null, which marks the
     * binding as used.
     */
    private CouponFragment target;

    /**
     * These two views are kept so unbind can remove the click listeners it set on them.
     */
    private View view2131689882;
    private View view2131689886;

    @UiThread
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.b(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
        target.mSmartRefreshLayout = Utils.b(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.b(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.b(source, R.id.viewpager_coupon, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.b(source, R.id.tablayout_coupon, "field 'mTabLayout'", CouponTabLayout.class);
        target.mTabLayoutHelper = Utils.b(source, R.id.tablayout_coupon_helper, "field 'mTabLayoutHelper'", CouponTabLayout.class);
        target.mCoordinatorLayout = Utils.b(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBannerView = Utils.b(source, R.id.banner_coupon, "field 'mBannerView'", MZBannerView.class);
        target.mCategoryDetailLayout = Utils.findRequiredView(source, R.id.fl_category_detail, "field 'mCategoryDetailLayout'");
        // The backdrop is both a field and a click target, so the same found view is stored in the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.view_category_detail_bg, "field 'mCategoryDetailBg' and method 'onClick'");
        target.mCategoryDetailBg = view;
        view2131689882 = view;
        view.setOnClickListener(new CouponFragment_ViewBinding$1(this, target));
        target.mCategoryRecyclerView = Utils.b(source, R.id.rv_category_detail, "field 'mCategoryRecyclerView'", RecyclerView.class);
        // The toggle image is first found as a plain View for the listener and is also assigned to
        // the typed field.
        view = Utils.findRequiredView(source, R.id.iv_select_category_board, "field 'mIvSelectCategoryBoard' and method 'onClick'");
        target.mIvSelectCategoryBoard = Utils.c(view, R.id.iv_select_category_board, "field 'mIvSelectCategoryBoard'", ImageView.class);
        view2131689886 = view;
        view.setOnClickListener(new CouponFragment_ViewBinding$2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field means the fragment no longer holds views from the destroyed
        // hierarchy.
        target.mTitleBar = null;
        target.mSmartRefreshLayout = null;
        target.mAppBarLayout = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mTabLayoutHelper = null;
        target.mCoordinatorLayout = null;
        target.mBannerView = null;
        target.mCategoryDetailLayout = null;
        target.mCategoryDetailBg = null;
        target.mCategoryRecyclerView = null;
        target.mIvSelectCategoryBoard = null;

        // Removing the listeners drops each view's reference to the listener objects, which hold
        // the fragment.
        view2131689882.setOnClickListener(null);
        view2131689882 = null;
        view2131689886.setOnClickListener(null);
        view2131689886 = null;
    }
}
