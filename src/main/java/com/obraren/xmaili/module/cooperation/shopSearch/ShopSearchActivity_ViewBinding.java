/*
 * Connects ShopSearchActivity's annotated fields and its back-button handler to the views under a
 * given root, and undoes that on unbind. The one-argument constructor uses the window's decor view
 * as the root, so the activity's content must already be set. Every lookup is required: a missing
 * id or wrong view type throws with a message naming the field or method. unbind may run once; a
 * second call throws because target has already been cleared.
 */
package com.obraren.xmaili.module.cooperation.shopSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.view.search.SearchView;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Kept so unbind can detach the click listener, since the back button has no field on the
   * activity.
   */
  private View backView;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_data_tip, "field 'mTvEmptyTip'", TextView.class);
    target.mRlEmptyDataView = Utils.findRequiredViewAsType(source, R.id.rl_empty_data, "field 'mRlEmptyDataView'", RelativeLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call finish twice.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the guard marks the binding as used
    // while the activity's fields can still be cleared.
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvEmptyTip = null;
    target.mRlEmptyDataView = null;
    target.mSearchView = null;

    // Removing the listener drops the back button's references to this binding and to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }

  /**
   * Forwards each debounced click to the activity's onClick, which switches on the view id.
   */
  static class BackClickListener extends DebouncingOnClickListener {
    final ShopSearchActivity_ViewBinding binding;

    final ShopSearchActivity activity;

    BackClickListener(ShopSearchActivity_ViewBinding binding, ShopSearchActivity activity){
      this.binding = binding;
      this.activity = activity;
    }
    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}
