/*
 * Looks up the button, close icon and money text of OrderFirstSuccessDialogActivity under a root
 * view and stores them in its fields. unbind sets those fields back to null. No listeners are
 * attached here, because the activity sets its own in initViews. The one-argument constructor uses
 * the decor view as the root.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.mall.R;

public class OrderFirstSuccessDialogActivity_ViewBinding implements Unbinder {
  private OrderFirstSuccessDialogActivity target;

  @UiThread
  public OrderFirstSuccessDialogActivity_ViewBinding(OrderFirstSuccessDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFirstSuccessDialogActivity_ViewBinding(OrderFirstSuccessDialogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mIvBtn = Utils.findRequiredViewAsType(source, R.id.iv_activity_dialog_order_btn, "field 'mIvBtn'", ImageView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_activity_dialog_order_close, "field 'mCloseIv'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFirstSuccessDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind throws instead of running again.
    this.target = null;

    target.mIvBtn = null;
    target.mCloseIv = null;
    target.mTvMoney = null;
  }
}
