/*
 * ButterKnife binding for TaobaoWebViewFragment. The constructor looks up each annotated view in
 * the inflated layout and assigns it to the fragment's field. It attaches click listeners that
 * forward to onClick for the loading layer, back button and retry view. unbind reverses this by
 * nulling every field and detaching every listener, and it may run only once. The fragment's null
 * checks on mProgressBar and mWebView guard calls made after unbind.
 */
package com.obraren.xmaili.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.mall.R;

public class TaobaoWebViewFragment_ViewBinding implements Unbinder {
  private TaobaoWebViewFragment target;

  /**
   * Holds the loading layer so unbind can clear its listener.
   */
  private View view2131558609;

  /**
   * Holds the back button so unbind can clear its listener.
   */
  private View view2131558603;

  /**
   * Holds the retry view so unbind can clear its listener.
   */
  private View view2131558418;

  @UiThread
  public TaobaoWebViewFragment_ViewBinding(final TaobaoWebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so binding
    // cannot finish with a view missing.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebView'", ObservableWebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The loading layer is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.layer_loading, "field 'mLoadLayer' and method 'onClick'");
    target.mLoadLayer = Utils.castView(view, R.id.layer_loading, "field 'mLoadLayer'", FrameLayout.class);
    view2131558609 = view;
    // Each click goes through DebouncingOnClickListener, which calls doClick, and then on to the
    // fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mIvAirplane = Utils.findRequiredViewAsType(source, R.id.iv_airplane, "field 'mIvAirplane'", ImageView.class);
    target.mTvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'mTvExpectedIncome'", TextView.class);
    target.mIvRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'mIvRedLine'", ImageView.class);
    target.mIvShopPlatform = Utils.findRequiredViewAsType(source, R.id.iv_show_platform, "field 'mIvShopPlatform'", ImageView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mIvBtnBack' and method 'onClick'");
    target.mIvBtnBack = Utils.castView(view, R.id.btn_back, "field 'mIvBtnBack'", ImageView.class);
    view2131558603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry view has no field and is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    view2131558418 = view;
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
    TaobaoWebViewFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mWebView = null;
    target.mTitleTv = null;
    target.mLoadLayer = null;
    target.mErrorLayout = null;
    target.mProgressBar = null;
    target.mIvAirplane = null;
    target.mTvExpectedIncome = null;
    target.mIvRedLine = null;
    target.mIvShopPlatform = null;
    target.mMultipleStatusView = null;
    target.mIvBtnBack = null;

    // Listeners are cleared so the views no longer reference the fragment through them.
    view2131558609.setOnClickListener(null);
    view2131558609 = null;
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558418.setOnClickListener(null);
    view2131558418 = null;
  }
}
