/*
 * Fills and clears the fragment's two RecyclerView fields. The constructor looks up each id in the
 * inflated view and assigns the matching field, and unbind nulls both fields and its own target.
 * Calling unbind a second time throws IllegalStateException, because target is already null.
 */
package com.obraren.xmaili.module.cooperation.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class ShopCategoryFragment_ViewBinding implements Unbinder {
  private ShopCategoryFragment target;

  @UiThread
  public ShopCategoryFragment_ViewBinding(ShopCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, naming
    // the field in its message.
    target.mFirstTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_first_table, "field 'mFirstTableRecyclerView'", RecyclerView.class);
    target.mSecondTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_second_table, "field 'mSecondTableRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstTableRecyclerView = null;
    target.mSecondTableRecyclerView = null;
  }
}
