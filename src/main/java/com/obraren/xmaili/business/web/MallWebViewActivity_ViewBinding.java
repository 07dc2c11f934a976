/*
 * Binds MallWebViewActivity's view fields and click handling to a view tree. The constructor looks
 * up each required view by id and assigns it to the activity field. Views that take clicks get a
 * debouncing listener that forwards the click to the activity's onClick, and each such view is
 * kept so unbind can detach it later. unbind clears every bound field and listener and may run
 * only once per binding.
 */
package com.obraren.xmaili.business.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;

public class MallWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MallWebViewActivity target;

  private View showGuideBtnView;

  private View transparentView;

  private View backView;

  private View hideGuideBtnView;

  private View closeView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public MallWebViewActivity_ViewBinding(MallWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallWebViewActivity_ViewBinding(final MallWebViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the quoted description names the field or method in
    // the error.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitleBar'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebview'", ObservableWebView.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_bar_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    target.mRlMallGuideLayout = Utils.findRequiredViewAsType(source, R.id.rl_mall_guide_layout, "field 'mRlMallGuideLayout'", RelativeLayout.class);
    target.mGuideListview = Utils.findRequiredViewAsType(source, R.id.list_mall_guide, "field 'mGuideListview'", ListView.class);
    target.mTvRebateContent = Utils.findRequiredViewAsType(source, R.id.tv_mall_guide_high_rebate_content, "field 'mTvRebateContent'", TextView.class);
    target.mTvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_mall_guide_title, "field 'mTvGuideTitle'", TextView.class);
    // A single lookup serves both the mLlShowGuideBtn field and its click handler, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_mall_guide_show_guide_btn, "field 'mLlShowGuideBtn' and method 'onClick'");
    target.mLlShowGuideBtn = Utils.castView(view, R.id.ll_mall_guide_show_guide_btn, "field 'mLlShowGuideBtn'", LinearLayout.class);
    showGuideBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap burst reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The transparent overlay is both a field and a click target; clicking it goes through onClick
    // to hideGuide.
    view = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparentGuideHelper' and method 'onClick'");
    target.viewTransparentGuideHelper = view;
    transparentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    // The back, hide-guide and close buttons have no field; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall_guide_hide_guide_btn, "method 'onClick'");
    hideGuideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling fields makes any later unbind call throw instead of running
    // twice.
    MallWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mWebview = null;
    target.mMenuContainer = null;
    target.mRlMallGuideLayout = null;
    target.mGuideListview = null;
    target.mTvRebateContent = null;
    target.mTvGuideTitle = null;
    target.mLlShowGuideBtn = null;
    target.viewTransparentGuideHelper = null;
    target.mProgressBar = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity after unbinding.
    showGuideBtnView.setOnClickListener(null);
    showGuideBtnView = null;
    transparentView.setOnClickListener(null);
    transparentView = null;
    backView.setOnClickListener(null);
    backView = null;
    hideGuideBtnView.setOnClickListener(null);
    hideGuideBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
