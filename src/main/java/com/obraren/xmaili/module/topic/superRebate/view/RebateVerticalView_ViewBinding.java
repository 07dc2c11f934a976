/*
 * Binds the seven child views of a RebateVerticalView to its fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up in the target itself, and the
 * two-argument one looks them up in a given source view.
 */
package com.obraren.xmaili.module.topic.superRebate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class RebateVerticalView_ViewBinding implements Unbinder {
    private RebateVerticalView target;

    @UiThread
    public RebateVerticalView_ViewBinding(RebateVerticalView target) {
        // The view itself is both the target and the source, since it inflates its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public RebateVerticalView_ViewBinding(RebateVerticalView target, View source) {
        this.target = target;

        // Each lookup passes a field description that is used in the error message when the id is
        // missing or has the wrong type.
        target.mImgIv = Utils.b(source, R.id.iv_img, "field 'mImgIv'", RoundImageView.class);
        target.mTitleTv = Utils.b(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.b(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mOriginPriceTv = Utils.b(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
        target.mCouponTv = Utils.b(source, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
        target.tvSales = Utils.b(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvAward = Utils.b(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateVerticalView target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released before the fields are nulled.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mOriginPriceTv = null;
        target.mCouponTv = null;
        target.tvSales = null;
        target.tvAward = null;
    }
}
