/*
 * Binds ShopFragment to its layout: the constructor assigns six required views from the inflated
 * source to the target's fields, then attaches debounced click listeners to two title bar views,
 * each forwarding to target.onClick. unbind nulls the fields and detaches both listeners, and can
 * run only once because it uses a null target as its cleared marker.
 */
package com.obraren.xmaili.module.cooperation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;

/**
 * Binds ShopFragment's views and its two title bar clicks from the inflated fragment_shop, and
 * clears them again in unbind().
 */
public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads and clears it.
     */
    private ShopFragment target;

    /**
     * Kept only so unbind() can detach their listeners.
     */
    private View rightImageView;

    private View backView;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop, "field 'mShopRecyclerView'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Both views sit inside the title bar (SuperCommonActionbar inflates them itself) and call
        // the same target.onClick(v).
        view = Utils.findRequiredView(source, R.id.right_image_layout, "method 'onClick'");
        rightImageView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // A second call to unbind throws IllegalStateException instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call sees the cleared state.
        this.target = null;

        target.mAppBarLayout = null;
        target.mShopRecyclerView = null;
        target.mViewPager = null;
        target.mMultipleStatusView = null;
        target.mTitleBar = null;
        target.mSmartRefreshLayout = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // reference the fragment.
        rightImageView.setOnClickListener(null);
        rightImageView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
