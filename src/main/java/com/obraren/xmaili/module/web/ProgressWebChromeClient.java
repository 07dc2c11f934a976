/*
 * Turns WebView progress reports into UI state on CommonWebViewFragment. Every report updates the
 * progress bar; the first 100% report after skipNextProgressFinish is ignored. Otherwise a 100%
 * report shows content, sets back-button visibility, hides the bar and marks progressComplete. A
 * lower report with no network marks the load as failed.
 */
package com.obraren.xmaili.module.web;

import android.view.View;
import android.webkit.WebView;

import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.web.BaseWebChromeClient;

class ProgressWebChromeClient extends BaseWebChromeClient {

  final CommonWebViewFragment fragment;

  ProgressWebChromeClient(CommonWebViewFragment fragment, WebViewCallback callback) {
    super(callback);
    this.fragment = fragment;
  }

  /**
   * The base class handles the report first, then the fragment's bar shows the raw value.
   */
  @Override
  public void onProgressChanged(WebView view, int progress) {
    super.onProgressChanged(view, progress);
    fragment.updateProgress(progress);
    if (progress >= 100) {
        // The flag is consumed here, so only one completion is skipped and the next 100% is
        // handled normally.
        if (fragment.skipNextProgressFinish) {
          fragment.skipNextProgressFinish = false;
          return;
        }
        fragment.mMultipleStatusView.showContent();

        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        if (fragment.mWebview.canGoBack()) {
          fragment.mBtnBack.setVisibility(View.VISIBLE);
        } else {
          fragment.mBtnBack.setVisibility(View.INVISIBLE);
        }

        fragment.mProgressBar.setVisibility(View.GONE);
        fragment.progressComplete = true;

    } else if (!StatusBarUtils.isNetworkConnected(fragment.getContext())){
      fragment.loadFailed = true;
    }
  }

}
