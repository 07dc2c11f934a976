/*
 * Forwards clicks on the bound back button to the activity's onClick, with the debouncing
 * superclass deciding which clicks reach doClick.
 */
package com.obraren.xmaili.business.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CommonWebViewActivity_ViewBinding binding;

  final CommonWebViewActivity target;

  BackClickListener(CommonWebViewActivity_ViewBinding binding, CommonWebViewActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
