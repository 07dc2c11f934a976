/*
 * Binds the activity's views by id and wires its four clickable views to
 * CommonMallActivity.onClick, which dispatches on the view id. The constructor fills each
 * @BindView field from the given root and throws if a required view is missing or of the wrong
 * type. unbind reverses this by nulling those fields and detaching the listeners. A second unbind
 * throws, because the target is cleared on the first call.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.mall.R;

public class CommonMallActivity_ViewBinding implements Unbinder {
  private CommonMallActivity target;

  /**
   * Views that got listeners are kept so that unbind can detach them.
   */
  private View loadingLayerView;

  private View backButtonView;

  private View closeButtonView;

  private View retryButtonView;

  @UiThread
  public CommonMallActivity_ViewBinding(CommonMallActivity target) {
    // With only the activity given, lookups start from the window's decor view, which covers the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMallActivity_ViewBinding(final CommonMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the id is not in the
    // layout.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status_bar, "field 'mStatusBar'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mall_webview, "field 'mWebView'", ObservableWebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The loading layer is both a field and a click target, so it is found once and then cast to
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.layer_loading, "field 'mLoadLayer' and method 'onClick'");
    target.mLoadLayer = Utils.castView(view, R.id.layer_loading, "field 'mLoadLayer'", FrameLayout.class);
    loadingLayerView = view;
    view.setOnClickListener(new LoadingLayerClickListener(this, target));
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mIvAirplane = Utils.findRequiredViewAsType(source, R.id.iv_airplane, "field 'mIvAirplane'", ImageView.class);
    target.mTvExpectedIncome = Utils.findRequiredViewAsType(source, R.id.tv_expected_income, "field 'mTvExpectedIncome'", TextView.class);
    target.mIvRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'mIvRedLine'", ImageView.class);
    target.mIvShopPlatform = Utils.findRequiredViewAsType(source, R.id.iv_show_platform, "field 'mIvShopPlatform'", ImageView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeButtonView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
    retryButtonView = view;
    view.setOnClickListener(new RetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMallActivity target = this.target;
    // Clearing target first makes this a one-time guard, and any later call throws.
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

    // Removing the listeners drops the references to the activity that these views held through
    // them.
    loadingLayerView.setOnClickListener(null);
    loadingLayerView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }

  /**
   * Every listener class forwards to the same onClick. ButterKnife's debouncing base ignores
   * further clicks until the main thread has processed the first one.
   */
  static class LoadingLayerClickListener extends DebouncingOnClickListener {
    final CommonMallActivity_ViewBinding binding;

    final CommonMallActivity activity;

    LoadingLayerClickListener(CommonMallActivity_ViewBinding binding,
        CommonMallActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    /**
     * doClick runs only for clicks that the base class lets through.
     */
    @Override
    public void doClick(View p0) {
      activity.onClick(p0);
    }
  }

  static class BackClickListener extends DebouncingOnClickListener {
    final CommonMallActivity_ViewBinding binding;

    final CommonMallActivity activity;

    BackClickListener(CommonMallActivity_ViewBinding binding,
        CommonMallActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      activity.onClick(p0);
    }
  }

  static class CloseClickListener extends DebouncingOnClickListener {
    final CommonMallActivity_ViewBinding binding;

    final CommonMallActivity activity;

    CloseClickListener(CommonMallActivity_ViewBinding binding,
        CommonMallActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      activity.onClick(p0);
    }
  }

  static class RetryClickListener extends DebouncingOnClickListener {
    final CommonMallActivity_ViewBinding binding;

    final CommonMallActivity activity;

    RetryClickListener(CommonMallActivity_ViewBinding binding,
        CommonMallActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
      activity.onClick(p0);
    }
  }
}
