/*
 * Fills CouponTabItemView's three fields from its child views and clears them again on unbind. The
 * one-argument constructor uses the view as its own source. The two text views are type-checked,
 * while the indicator is taken as a plain View.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CouponTabItemView_ViewBinding implements Unbinder {
    private CouponTabItemView target;

    @UiThread
    public CouponTabItemView_ViewBinding(CouponTabItemView target) {
        this(target, target);
    }

    @UiThread
    public CouponTabItemView_ViewBinding(CouponTabItemView target, View source) {
        this.target = target;

        target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab_item, "field 'mTvTab'", TextView.class);
        target.mTvSelectTab = Utils.findRequiredViewAsType(source, R.id.tv_unselect_tab_item,
                "field 'mTvSelectTab'", TextView.class);
        target.mViewIndicator = Utils.findRequiredView(source, R.id.view_tab_indicator_item,
                "field 'mViewIndicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponTabItemView target = this.target;
        if (target == null) {
            // Calling unbind a second time throws, since the first call already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTab = null;
        target.mTvSelectTab = null;
        target.mViewIndicator = null;
    }
}
