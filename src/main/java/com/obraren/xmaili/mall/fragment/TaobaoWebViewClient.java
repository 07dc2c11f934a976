package com.obraren.xmaili.mall.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.xmaili.business.web.BlackListManager;
import com.obraren.xmaili.business.web.WebViewUtils;

/**
 * Flags load errors, routes navigation through BlackListManager, and injects the tab's script
 * after each page load.
 */
class TaobaoWebViewClient extends WebViewClient {

    final TaobaoWebViewFragment fragment;

    TaobaoWebViewClient(TaobaoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.loadFailed = true;
        fragment.showErrorLayer();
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
        fragment.mProgressBar.setVisibility(View.VISIBLE);
        fragment.mProgressBar.setProgress(0);
    }

    /**
     * Hands the page the public header and the tab's script (if it has one), then reloads once if
     * the tab asks.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewUtils.injectScript(view, fragment.extraParam);
        if (fragment.needReload) {
            fragment.mWebView.reload();
            fragment.needReload = false;
        }
    }
}
