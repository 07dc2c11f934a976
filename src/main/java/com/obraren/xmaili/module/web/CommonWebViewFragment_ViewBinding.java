/*
 * Wires CommonWebViewFragment's view fields to the views in its inflated layout and clears them
 * again. The constructor looks up the status bar, title, refresh layout, status view, WebView,
 * back button, menu container and progress bar by id. unbind drops the fragment reference and
 * nulls all eight fields. Code that reaches those fields after unbind, such as updateProgress or
 * refreshPage, sees null.
 */
package com.obraren.xmaili.module.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;

public class CommonWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private CommonWebViewFragment target;

  /**
   * Must run on the UI thread; each lookup is required, so a missing id or a mismatched view class
   * throws at once, naming the field.
   */
  @UiThread
  public CommonWebViewFragment_ViewBinding(CommonWebViewFragment target, View source) {
    this.target = target;

    // The status bar needs no cast because the field is a plain View; StatusBarUtils.fitStatusBar
    // receives it in loadData.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebview'", ObservableWebView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  /**
   * Subclasses overriding this must call super so the fragment's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewFragment target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks such as refreshPage and updateProgress fall into their
    // null checks.
    target.mStatusBar = null;
    target.mTitleTv = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mWebview = null;
    target.mBtnBack = null;
    target.mMenuContainer = null;
    target.mProgressBar = null;
  }
}
