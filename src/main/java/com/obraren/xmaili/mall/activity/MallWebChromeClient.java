/*
 * Forwards WebView progress and title updates to the hosting CommonMallActivity. At 100 percent it
 * swaps the status view to content. Unless MallWebViewClient has set loadError, it also reveals
 * the WebView and marks the page finished. A pending reload hides the loading layer at that point
 * too.
 */
package com.obraren.xmaili.mall.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MallWebChromeClient extends WebChromeClient {

    final CommonMallActivity activity;

    MallWebChromeClient(CommonMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);


        activity.updateProgress(newProgress);
        if (newProgress >= 100) {
            activity.mMultipleStatusView.showContent();

            // 只有页面没有错误码的情况下才会显示webview
            if (!activity.loadError) {
                activity.mWebView.setVisibility(View.VISIBLE);
                activity.mProgressBar.setVisibility(View.GONE);
                activity.pageFinished = true;
            }

            // 如果需要刷新webview，在此处隐藏loading
            if (activity.isReloading) {
                activity.hideLoadingLayer();
                // Cleared here so that a later 100 percent report does not hide the loading layer
                // a second time.
                activity.isReloading = false;
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // A null or empty title is ignored and the previous title text stays.
        if (!TextUtils.isEmpty(title)) {
            activity.mTitleTv.setText(title);
        }
    }
}
