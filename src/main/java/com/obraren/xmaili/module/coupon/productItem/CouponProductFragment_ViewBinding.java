/*
 * Fills the fragment's three view fields by looking up their ids in the inflated root, throwing if
 * any view is missing or has the wrong type, and sets them back to null on unbind. The constructor
 * has to run before the fragment touches those fields, and unbind must be called once per binding.
 */
package com.obraren.xmaili.module.coupon.productItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class CouponProductFragment_ViewBinding implements Unbinder {
  private CouponProductFragment target;

  @UiThread
  public CouponProductFragment_ViewBinding(CouponProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field \'mRecyclerView\'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field \'mMultipleStatusView\'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'mSmartRefreshLayout\'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponProductFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
  }
}
