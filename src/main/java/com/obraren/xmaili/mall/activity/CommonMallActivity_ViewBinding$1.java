package com.obraren.xmaili.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the loading layer. It passes the clicked view to the activity's
 * onClick.
 */
class CommonMallActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final CommonMallActivity_ViewBinding binding;

  final CommonMallActivity activity;

  CommonMallActivity_ViewBinding$1(CommonMallActivity_ViewBinding binding,
      CommonMallActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
