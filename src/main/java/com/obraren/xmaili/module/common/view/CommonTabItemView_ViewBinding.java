/*
 * Assigns CommonTabItemView's two text views and indicator from its layout, and nulls them on
 * unbind, which may be called only once. The tab's runnables read these fields, so they must run
 * while the binding is in place.
 */
package com.obraren.xmaili.module.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CommonTabItemView_ViewBinding implements Unbinder {
  private CommonTabItemView target;

  @UiThread
  public CommonTabItemView_ViewBinding(CommonTabItemView target) {
    this(target, target);
  }

  @UiThread
  public CommonTabItemView_ViewBinding(CommonTabItemView target, View source) {
    this.target = target;

    target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab_item, "field 'mTvTab'", TextView.class);
    // mTvSelectTab is bound to the unselect id, and the show runnables rely on that pairing.
    target.mTvSelectTab = Utils.findRequiredViewAsType(source, R.id.tv_unselect_tab_item, "field 'mTvSelectTab'", TextView.class);
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_tab_indicator_item, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTabItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTab = null;
    target.mTvSelectTab = null;
    target.mViewIndicator = null;
  }
}
