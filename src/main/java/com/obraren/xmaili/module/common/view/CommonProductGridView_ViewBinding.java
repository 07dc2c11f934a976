/*
 * Binds CommonProductGridView's fields to its child views by id, and clears them again.
 * ButterKnife.bind(this, this) in the view reaches the two-argument constructor, with the view as
 * both the target and the root searched. Each Utils.findRequiredViewAsType lookup fails when the
 * id is missing or the view has another type, and the quoted field name goes into that error.
 * unbind works once: it nulls target first, so a second call throws IllegalStateException, and
 * then nulls every bound field.
 */
package com.obraren.xmaili.module.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class CommonProductGridView_ViewBinding implements Unbinder {
    private CommonProductGridView target;

    @UiThread
    public CommonProductGridView_ViewBinding(CommonProductGridView target) {
        // The target view is also the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public CommonProductGridView_ViewBinding(CommonProductGridView target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'mTvSellAmount'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvDiscountPrice'", TextView.class);
        target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvMarketPrice'", TextView.class);
        target.mTvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvRewardAmount'", TextView.class);
        target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'mTvPriceTip'", TextView.class);
        target.mFlShare = Utils.findRequiredViewAsType(source, R.id.fl_product_share, "field 'mFlShare'", FrameLayout.class);
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProductGridView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the check above trips on any later call.
        this.target = null;

        // Once these are null, calling bind on the view would fail with a NullPointerException at
        // its first field access.
        target.mIvImg = null;
        target.mTvTitle = null;
        target.mTvSellAmount = null;
        target.mTvDiscountPrice = null;
        target.mTvMarketPrice = null;
        target.mTvRewardAmount = null;
        target.mTvPriceTip = null;
        target.mFlShare = null;
        target.mIvShopIcon = null;
    }
}
