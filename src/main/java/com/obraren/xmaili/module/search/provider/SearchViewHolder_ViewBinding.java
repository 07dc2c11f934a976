/*
 * Connects SearchViewHolder's @BindView fields to the views in a row. The constructor runs through
 * ButterKnife.bind in SearchViewHolder's constructor. It looks up each of the eleven ids in source
 * and assigns the matching field. The holder stays in target until unbind clears everything, and
 * unbind may run only once.
 */
package com.obraren.xmaili.module.search.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
    private SearchViewHolder target;

    @UiThread
    public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of another class throws.
        // The quoted field name goes into the error message.
        target.mSearchProduct = Utils.findRequiredViewAsType(source, R.id.rl_search_product, "field 'mSearchProduct'", RelativeLayout.class);
        target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.search_tv_title, "field 'mTvProductTitle'", TextView.class);
        target.mIvProductImg = Utils.findRequiredViewAsType(source, R.id.iv_search_product_img, "field 'mIvProductImg'", ImageView.class);
        target.mTvProductMarket = Utils.findRequiredViewAsType(source, R.id.search_tv_market, "field 'mTvProductMarket'", TextView.class);
        target.mTvProductDiscount = Utils.findRequiredViewAsType(source, R.id.search_tv_discount, "field 'mTvProductDiscount'", TextView.class);
        target.mTvProductShopName = Utils.findRequiredViewAsType(source, R.id.search_tv_shop_name, "field 'mTvProductShopName'", TextView.class);
        target.mTvProductRebate = Utils.findRequiredViewAsType(source, R.id.search_tv_rebateAmount, "field 'mTvProductRebate'", TextView.class);
        target.mTvProductSellAmountRebate = Utils.findRequiredViewAsType(source, R.id.search_tv_sell_amount, "field 'mTvProductSellAmountRebate'", TextView.class);
        target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.search_tv_price_tip, "field 'mTvPriceTip'", TextView.class);
        target.mFlShare = Utils.findRequiredViewAsType(source, R.id.search_fl_share, "field 'mFlShare'", FrameLayout.class);
        target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.search_iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the check above fail on any later call.
        this.target = null;

        // Every view field is set to null, so the holder's views must not be used after unbind.
        target.mSearchProduct = null;
        target.mTvProductTitle = null;
        target.mIvProductImg = null;
        target.mTvProductMarket = null;
        target.mTvProductDiscount = null;
        target.mTvProductShopName = null;
        target.mTvProductRebate = null;
        target.mTvProductSellAmountRebate = null;
        target.mTvPriceTip = null;
        target.mFlShare = null;
        target.mIvShopIcon = null;
    }
}
