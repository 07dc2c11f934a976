package com.obraren.xmaili.mall.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives TaobaoWebViewFragment's progress bar and title from the WebView.
 */
class TaobaoWebChromeClient extends WebChromeClient {

    final TaobaoWebViewFragment fragment;

    TaobaoWebChromeClient(TaobaoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.updateProgress(newProgress);
        // At 100 the web view is shown only if TaobaoWebViewClient has not set loadFailed; a
        // retry's loading layer is hidden either way.
        if (newProgress >= 100) {
            fragment.mMultipleStatusView.showContent();
            if (!fragment.loadFailed) {
                fragment.mWebView.setVisibility(View.VISIBLE);
                fragment.mProgressBar.setVisibility(View.GONE);
                fragment.hasLoaded = true;
            }
            if (fragment.retrying) {
                fragment.hideLoadLayer();
                fragment.retrying = false;
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null or empty title keeps the current header text.
        if (!TextUtils.isEmpty(title)) {
            fragment.mTitleTv.setText(title);
        }
    }
}
