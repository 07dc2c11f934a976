/*
 * Connects the close icon, link and "my order" view of OrderSuccessDialogActivity to its single
 * onClick through debounced listeners. It binds no activity fields, only click handlers. Each
 * clicked view is held in its own field so unbind can detach exactly the listeners set here. The
 * one-argument constructor roots the lookup at the window's decor view, and unbind throws if
 * called twice.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.mall.R;

public class OrderSuccessDialogActivity_ViewBinding implements Unbinder {
  private OrderSuccessDialogActivity target;

  /**
   * Views are held only so their listeners can be cleared in unbind.
   */
  private View closeView;

  private View linkView;

  private View myOrderView;

  @UiThread
  public OrderSuccessDialogActivity_ViewBinding(OrderSuccessDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessDialogActivity_ViewBinding(final OrderSuccessDialogActivity target,
      View source) {
    this.target = target;

    // One local is reused for each lookup in turn; each view is copied into its field before the
    // next lookup overwrites the local.
    View view;
    // Throws if the id is missing from the layout, naming onClick as the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_activity_dialog_order_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields were bound here, so unbind only clears target and the three listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the activity held in the anonymous class.
    closeView.setOnClickListener(null);
    closeView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
