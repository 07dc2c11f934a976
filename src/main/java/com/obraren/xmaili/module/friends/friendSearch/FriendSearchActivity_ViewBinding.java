/*
 * ButterKnife binding for FriendSearchActivity. The constructor looks up each @BindView field by
 * id in the source view and gives the back button a click listener that forwards to onClick;
 * unbind nulls those fields and removes the listener. unbind may run only once, since a second
 * call finds mTarget cleared and throws.
 */
package com.obraren.xmaili.module.friends.friendSearch;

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

public class FriendSearchActivity_ViewBinding implements Unbinder {
  private FriendSearchActivity mTarget;

  private View mBackButtonView;

  @UiThread
  public FriendSearchActivity_ViewBinding(FriendSearchActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSearchActivity_ViewBinding(final FriendSearchActivity target, View source) {
    mTarget = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friends_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_friends_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_friends_empty_data_tip, "field 'mTvEmptyTip'", TextView.class);
    target.mRlEmptyDataView = Utils.findRequiredViewAsType(source, R.id.rl_friends_empty_data, "field 'mRlEmptyDataView'", RelativeLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    mBackButtonView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls finish only once.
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
    FriendSearchActivity target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvEmptyTip = null;
    target.mRlEmptyDataView = null;
    target.mSearchView = null;

    mBackButtonView.setOnClickListener(null);
    mBackButtonView = null;
  }
}
