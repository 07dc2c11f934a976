package com.obraren.xmaili.module.association.members;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

/**
 * Binds the member activity's views and click handlers for ButterKnife. The constructor looks up
 * each required view in the given root and stores it in the activity's fields. It also keeps the
 * back and search views so unbind can later detach their listeners and clear every reference it
 * set. unbind may be called only once per binding.
 */
public class AssociationMembersActivity_ViewBinding implements Unbinder {
  private AssociationMembersActivity target;

  private View viewImgBack;

  private View viewSearch;

  @UiThread
  public AssociationMembersActivity_ViewBinding(AssociationMembersActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationMembersActivity_ViewBinding(final AssociationMembersActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted name appears in that error
    // message.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_rebate_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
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
    AssociationMembersActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
