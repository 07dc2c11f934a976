package com.obraren.xmaili.business.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Load errors, blacklisted links and the injected script of MallWebViewActivity's page.
 */
class MallWebViewClient extends WebViewClient {

    final MallWebViewActivity activity;

    MallWebViewClient(MallWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The flag makes MallChromeClient show the error view at 100 and a refresh reload the URL.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.networkError = true;
        activity.mMultipleStatusView.showError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return BlackListManager.shouldOverrideUrl(view, Uri.parse(url));
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return BlackListManager.shouldOverrideUrl(view, request.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.mProgressBar.setVisibility(View.VISIBLE);
        activity.mProgressBar.setProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewUtils.injectScript(view, activity.injectJs);
    }
}
