package com.obraren.xmaili.business.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.obraren.xmaili.base.utils.StatusBarUtils;

/**
 * Progress and title of CommonWebViewActivity's page.
 */
class ChromeClientImpl extends BaseWebChromeClient {

    final CommonWebViewActivity activity;

    ChromeClientImpl(CommonWebViewActivity activity, WebViewCallback callback) {
        super(callback);
        this.activity = activity;
    }

    /**
     * At 100 the load is over: the timeout is dropped, and the page or, after a failure, the error
     * view shows in place of the loading views. Below 100, a lost connection marks the load failed.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        CommonWebViewActivity.dispatchProgress(activity, newProgress);
        if (newProgress >= 100) {
            activity.pageLoaded = true;
            activity.timeoutHandler.removeCallbacks(activity.timeoutTask);
            if (activity.loadFailed) {
                activity.mMultipleStatusView.showError();
            } else {
                activity.mMultipleStatusView.showContent();
            }
            activity.mProgressBar.setVisibility(View.GONE);
            activity.mViewLoading.setVisibility(View.GONE);
        } else if (!StatusBarUtils.isNetworkConnected(activity.getApplicationContext())) {
            activity.loadFailed = true;
        }
    }

    /**
     * The page's title is shown only when the caller gave none.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(title)) {
            activity.mTitleTv.setText(title);
        }
    }
}
