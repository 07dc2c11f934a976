/*
 * Fills ShopSearchHolder's title and rebate fields with the text views found by id inside the
 * given source view. unbind clears those fields again and can run only once per binding.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class ShopSearchHolder_ViewBinding implements Unbinder {
  private ShopSearchHolder target;

  @UiThread
  public ShopSearchHolder_ViewBinding(ShopSearchHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.text_rebate, "field 'tvRebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRebate = null;
  }
}
