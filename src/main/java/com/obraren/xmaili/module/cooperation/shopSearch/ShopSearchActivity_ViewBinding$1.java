package com.obraren.xmaili.module.cooperation.shopSearch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back-button clicks to the activity. DebouncingOnClickListener drops clicks that arrive
 * in quick succession.
 */
class ShopSearchActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final ShopSearchActivity_ViewBinding binding;

final ShopSearchActivity activity;

ShopSearchActivity_ViewBinding$1(ShopSearchActivity_ViewBinding binding, ShopSearchActivity activity){
  this.binding = binding;
  this.activity = activity;
}
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
