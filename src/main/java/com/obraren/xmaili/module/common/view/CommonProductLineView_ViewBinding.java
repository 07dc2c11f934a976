/*
 * Connects CommonProductLineView's annotated fields to the views in its layout and clears them
 * again. ButterKnife.bind finds this class from the target's class name plus the _ViewBinding
 * suffix. The constructor looks up each id under the source view and assigns it to the target, and
 * unbind nulls the same fields once.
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

public class CommonProductLineView_ViewBinding implements Unbinder {
  private CommonProductLineView target;

  @UiThread
  public CommonProductLineView_ViewBinding(CommonProductLineView target) {
    // The one-argument form searches the target itself. Because initView binds with the row as the
    // source view, both forms give the same result.
    this(target, target);
  }

  @UiThread
  public CommonProductLineView_ViewBinding(CommonProductLineView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and, where a type is given, to be of that
    // type. The quoted field name labels the error raised on failure. mViewSellLine needs no type
    // because its field is a plain View.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'mTvSellAmount'", TextView.class);
    target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mTvRewardAmount = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvRewardAmount'", TextView.class);
    target.mFlShare = Utils.findRequiredViewAsType(source, R.id.fl_product_share, "field 'mFlShare'", FrameLayout.class);
    target.mTvSellShop = Utils.findRequiredViewAsType(source, R.id.tv_sell_shop, "field 'mTvSellShop'", TextView.class);
    target.mTvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'mTvPriceTip'", TextView.class);
    target.mViewSellLine = Utils.findRequiredView(source, R.id.view_sell_line, "field 'mViewSellLine'");
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProductLineView target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field is null, so bindProduct or resetViews would then fail with a
    // NullPointerException.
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
  }
}
