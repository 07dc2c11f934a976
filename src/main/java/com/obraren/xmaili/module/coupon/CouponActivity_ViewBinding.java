/*
 * Connects CouponActivity's title text and status bar fields to their views and routes clicks on
 * the img_back view to the activity's onClick. unbind undoes all of this and may be called only
 * once.
 */
package com.obraren.xmaili.module.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View imgBackView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // With no source view given, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener later.
    imgBackView = view;
    // DebouncingOnClickListener passes clicks on through doClick and drops a click that comes too
    // soon after the previous one.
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
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStatusBar = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
