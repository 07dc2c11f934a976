/*
 * Binds CommonWebViewActivity's view fields to views found under a source view and wires the back
 * button to a BackClickListener; unbind reverses both. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set. Each lookup is required, so
 * a missing id makes construction throw rather than leave a null field.
 */
package com.obraren.xmaili.business.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View backButton;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitleBar'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "", ObservableWebView.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.layout_common_loading, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButton = view;
    // The listener holds both this binding and the activity and calls target.onClick.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // target doubles as the bound flag: it is cleared here, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null views, which loadPage, setRefreshEnabled and
    // updateProgress check for.
    target.mStatusBar = null;
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mWebview = null;
    target.mMenuContainer = null;
    target.mProgressBar = null;
    target.mViewLoading = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
