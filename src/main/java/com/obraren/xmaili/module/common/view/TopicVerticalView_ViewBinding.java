/*
 * Connects TopicVerticalView's annotated fields to the views in its inflated layout and clears
 * them again. Each lookup finds the id in the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is missing or has another type, and
 * names the field from the quoted text. The one-argument constructor treats the target as its own
 * source.
 */
package com.obraren.xmaili.module.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class TopicVerticalView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings as cleared.
   */
  private TopicVerticalView target;

  @UiThread
  public TopicVerticalView_ViewBinding(TopicVerticalView target) {
    this(target, target);
  }

  @UiThread
  public TopicVerticalView_ViewBinding(TopicVerticalView target, View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImgIv'", RoundImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSellAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_amount, "field 'mSellAmount'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mOriginPriceTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mRewardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicVerticalView target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, bind() on the view would dereference them, so it must not be
    // called after unbind.
    target.mImgIv = null;
    target.mTitleTv = null;
    target.mSellAmount = null;
    target.mPriceTv = null;
    target.mOriginPriceTv = null;
    target.mCouponTv = null;
    target.mRewardTv = null;
  }
}
