/*
 * Binds the coupon fragment's view fields to views found in an inflated layout, and routes clicks
 * on two of those views to the fragment's onClick. The constructor fills every field and fails
 * fast if a required view is absent or has the wrong type. unbind reverses this: it nulls each
 * field and detaches both click listeners. A binding can be unbound only once.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.view.MZBanner.MZBannerView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * These are kept apart from the fragment's fields so unbind can still detach the click listeners
   * after those fields have been nulled.
   */
  private View categoryDetailBgView;

  private View selectCategoryBoardView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // description only feeds that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_coupon, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_coupon, "field 'mTabLayout'", TabLayout.class);
    target.mTabLayoutHelper = Utils.findRequiredViewAsType(source, R.id.tablayout_coupon_helper, "field 'mTabLayoutHelper'", TabLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_coupon, "field 'mBannerView'", MZBannerView.class);
    // Bound as a plain View, so any layout type is accepted for this container.
    target.mCategoryDetailLayout = Utils.findRequiredView(source, R.id.fl_category_detail, "field 'mCategoryDetailLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.view_category_detail_bg, "field 'mCategoryDetailBg' and method 'onClick'");
    target.mCategoryDetailBg = view;
    categoryDetailBgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category_detail, "field 'mCategoryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_category_board, "field 'mIvSelectCategoryBoard' and method 'onClick'");
    // The view is first found untyped so the same reference can receive the click listener;
    // castView then checks that it is an ImageView.
    target.mIvSelectCategoryBoard = Utils.castView(view, R.id.iv_select_category_board, "field 'mIvSelectCategoryBoard'", ImageView.class);
    selectCategoryBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_coupon_loading, "field 'mFlLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTabLayoutHelper = null;
    target.mBannerView = null;
    target.mCategoryDetailLayout = null;
    target.mCategoryDetailBg = null;
    target.mCategoryRecyclerView = null;
    target.mIvSelectCategoryBoard = null;
    target.mFlLoading = null;

    // Listeners are removed through the saved references because the fragment fields were nulled
    // above; removing them also drops the anonymous listeners' captured target.
    categoryDetailBgView.setOnClickListener(null);
    categoryDetailBgView = null;
    selectCategoryBoardView.setOnClickListener(null);
    selectCategoryBoardView = null;
  }
}
