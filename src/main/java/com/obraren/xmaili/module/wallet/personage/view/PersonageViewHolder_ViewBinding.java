/*
 * Wires a PersonageViewHolder's view fields to the views in its row and clears them again. The
 * constructor looks up every id in the supplied row view and stores the result in the matching
 * holder field. unbind drops the holder reference and nulls those fields, and it may run only once
 * per binding.
 */
package com.obraren.xmaili.module.wallet.personage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class PersonageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PersonageViewHolder target;

  /**
   * Must run on the UI thread; every lookup is required, so a missing id or a view of the wrong
   * class throws at once, with the quoted field name in the message.
   */
  @UiThread
  public PersonageViewHolder_ViewBinding(PersonageViewHolder target, View source) {
    this.target = target;

    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonageViewHolder target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSource = null;
    target.mTvCommission = null;
    target.mTvUpdateTime = null;
    target.mTvTitle = null;
    target.mTvOrder = null;
    target.mTvPayAmount = null;
    target.mIvImg = null;
  }
}
