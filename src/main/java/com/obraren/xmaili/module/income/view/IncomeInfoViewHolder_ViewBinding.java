/*
 * Connects the holder's annotated fields to views in the inflated item layout and releases them
 * again on unbind. The holder constructor creates it through ButterKnife.bind, and the constructor
 * fills 13 fields by resource id. unbind nulls each of them, and the target reference acts as the
 * "still bound" flag.
 */
package com.obraren.xmaili.module.income.view;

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

public class IncomeInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings are already
     * released.
     */
    private IncomeInfoViewHolder target;

    @UiThread
    public IncomeInfoViewHolder_ViewBinding(IncomeInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, whose message uses the quoted field
        // description, if the id is absent from the layout or the view is not of the requested
        // type.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'mTvSellAmount'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
        target.mTvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvRewardAmount'", TextView.class);
        target.mFlShare = Utils.findRequiredViewAsType(source, R.id.fl_product_share, "field 'mFlShare'", FrameLayout.class);
        target.mTvSellShop = Utils.findRequiredViewAsType(source, R.id.tv_sell_shop, "field 'mTvSellShop'", TextView.class);
        target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'mTvPriceTip'", TextView.class);
        // Uses the plain lookup with no type cast because the divider field is declared as View.
        target.mViewSellLine = Utils.findRequiredView(source, R.id.view_sell_line, "field 'mViewSellLine'");
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
        target.mIvSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'mIvSelectIcon'", ImageView.class);
        target.mFlSelectLayout = Utils.findRequiredViewAsType(source, R.id.fl_select_layout, "field 'mFlSelectLayout'", FrameLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so the holder's fields are
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        IncomeInfoViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding drops the holder before clearing its fields, so the object can no longer
            // be reached through this instance.
            this.target = null;
            target.mIvImg = null;
            target.mTvTitle = null;
            target.mTvSellAmount = null;
            target.mTvDiscountPrice = null;
            target.mTvMarketPrice = null;
            target.mTvRewardAmount = null;
            target.mFlShare = null;
            target.mTvSellShop = null;
            target.mTvPriceTip = null;
            target.mViewSellLine = null;
            target.mIvShopIcon = null;
            target.mIvSelectIcon = null;
            target.mFlSelectLayout = null;
        }
    }
}
