/*
 * Binds MumTopicActivity's view fields to views found by id and wires the back button to onClick
 * through a debouncing listener. unbind reverses both: it clears the fields and removes the click
 * listener. It may run only once, since a second call finds target null and throws.
 */
package com.obraren.xmaili.module.topic.mum;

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

public class MumTopicActivity_ViewBinding implements Unbinder {
  private MumTopicActivity target;

  private View viewImgBack;

  @UiThread
  public MumTopicActivity_ViewBinding(MumTopicActivity target) {
    // With no root view given, lookups search the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MumTopicActivity_ViewBinding(final MumTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mum_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_mum_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
    viewImgBack = view;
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
    MumTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mStatusBar = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
