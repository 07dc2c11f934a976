/*
 * Connects TaobaoOrderFragment's annotated fields and its OnClick handler to the fragment layout,
 * and undoes both in unbind. The constructor looks up each required view by id and keeps every
 * clickable view in a private field. Each of those views gets a debouncing listener that forwards
 * to target.OnClick. unbind clears the target first, nulls the fragment's view fields and detaches
 * every listener, and it throws if called again.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class TaobaoOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value means the bindings are
   * already cleared.
   */
  private TaobaoOrderFragment target;
  
  /**
   * One field is kept per click target so unbind can remove that view's listener. Most of these
   * views have no field on the fragment itself.
   */
  private View viewSelectLayout;
  
  private View viewFinishBuy;
  
  private View viewFinishReceive;
  
  private View viewUselessOrder;
  
  private View viewShowSelectLayout;
  
  private View viewNoOrder;
  
  private View viewNoDataBtn;
  
  @UiThread
  public TaobaoOrderFragment_ViewBinding(final TaobaoOrderFragment target, View source) {
    this.target = target;
    // Each required lookup throws, naming the field in the message, if the id is absent or the
    // view has the wrong type.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // fl_select_layout is both a field and a click target. It is found once as a plain View, cast
    // for the field and reused for the listener. The message names both uses so a failure points
    // at either.
    View view = Utils.findRequiredView(source, R.id.fl_select_layout, "field 'mFlSelectLayout' and method 'OnClick'");
    target.mFlSelectLayout = Utils.castView(view, R.id.fl_select_layout, "field 'mFlSelectLayout'", FrameLayout.class);
    this.viewSelectLayout = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    // The empty-data layout is bound as a field only and gets no listener.
    target.mLlNoDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'mLlNoDataLayout'", LinearLayout.class);
    // The remaining ids are needed only for clicks. The local variable is reused, each view is
    // stored for unbind, and the message names only the method because no field is involved.
    view = Utils.findRequiredView(source, R.id.tv_finish_buy, "method 'OnClick'");
    this.viewFinishBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_finish_receive, "method 'OnClick'");
    this.viewFinishReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_useless_order, "method 'OnClick'");
    this.viewUselessOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.fl_show_select_layout, "method 'OnClick'");
    this.viewShowSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.fl_no_order, "method 'OnClick'");
    this.viewNoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "method 'OnClick'");
    this.viewNoDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.OnClick(v);
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderFragment target = this.target;
    // Clearing target first turns any later call into the exception below. The fields are nulled
    // and the listeners detached so the views no longer reach the fragment.
    if (target != null) {
      this.target = null;
      target.mMultipleStatusView = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      target.mFlSelectLayout = null;
      target.mLlNoDataLayout = null;
      // Every stored click view is non-null here, because the constructor sets all of them and
      // only this branch clears them.
      this.viewSelectLayout.setOnClickListener(null);
      this.viewSelectLayout = null;
      this.viewFinishBuy.setOnClickListener(null);
      this.viewFinishBuy = null;
      this.viewFinishReceive.setOnClickListener(null);
      this.viewFinishReceive = null;
      this.viewUselessOrder.setOnClickListener(null);
      this.viewUselessOrder = null;
      this.viewShowSelectLayout.setOnClickListener(null);
      this.viewShowSelectLayout = null;
      this.viewNoOrder.setOnClickListener(null);
      this.viewNoOrder = null;
      this.viewNoDataBtn.setOnClickListener(null);
      this.viewNoDataBtn = null;
      return;
    } 
    // Reached only when target is already null, which happens on a second unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
