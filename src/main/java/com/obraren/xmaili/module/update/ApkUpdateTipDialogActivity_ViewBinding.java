/*
 * Binds ApkUpdateTipDialogActivity's view fields and click handler to the views under a root. The
 * constructor finds each required id, casts it into the matching field, and sets debounced
 * listeners that all call the activity's OnClick. unbind then nulls every field and removes each
 * listener.
 */
package com.obraren.xmaili.module.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class ApkUpdateTipDialogActivity_ViewBinding implements Unbinder {
  private ApkUpdateTipDialogActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View downloadView;

  private View closeView;

  private View headerView;

  @UiThread
  public ApkUpdateTipDialogActivity_ViewBinding(ApkUpdateTipDialogActivity target) {
    // Without a given root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApkUpdateTipDialogActivity_ViewBinding(final ApkUpdateTipDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, so a layout mismatch
    // fails here instead of at first use.
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvApkFinishLength = Utils.findRequiredViewAsType(source, R.id.tv_apk_finish_length, "field 'mTvApkFinishLength'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_app_update_download, "field 'mDownloadBtn' and method 'OnClick'");
    target.mDownloadBtn = Utils.castView(view, R.id.tv_dialog_app_update_download, "field 'mDownloadBtn'", TextView.class);
    downloadView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, before
    // its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRlProgressLayout = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'mRlProgressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_app_update_close, "field 'mCloseBtn' and method 'OnClick'");
    target.mCloseBtn = Utils.castView(view, R.id.iv_dialog_app_update_close, "field 'mCloseBtn'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_app_version, "field 'mVersion'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_app_content, "field 'mContent'", TextView.class);
    // The header only gets the shared click handler and has no field.
    view = Utils.findRequiredView(source, R.id.rl_app_update_header_dialog, "method 'OnClick'");
    headerView = view;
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
    ApkUpdateTipDialogActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProgress = null;
    target.mTvApkFinishLength = null;
    target.mProgressBar = null;
    target.mDownloadBtn = null;
    target.mRlProgressLayout = null;
    target.mCloseBtn = null;
    target.mVersion = null;
    target.mContent = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
