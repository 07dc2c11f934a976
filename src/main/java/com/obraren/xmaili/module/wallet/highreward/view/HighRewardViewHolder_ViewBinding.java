/*
 * Holds the ButterKnife binding for HighRewardViewHolder. The constructor fills each of the six
 * annotated view fields from the item view, and unbind later nulls them so the holder no longer
 * refers to those views.
 */
package com.obraren.xmaili.module.wallet.highreward.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class HighRewardViewHolder_ViewBinding implements Unbinder {
  private HighRewardViewHolder target;

  @UiThread
  public HighRewardViewHolder_ViewBinding(HighRewardViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested type; the quoted field name goes into that error message.
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighRewardViewHolder target = this.target;
    // unbind may run only once; a second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommission = null;
    target.mTvType = null;
    target.mTvUpdateTime = null;
    target.mTvOrder = null;
    target.mTvPhone = null;
    target.mIvImg = null;
  }
}
