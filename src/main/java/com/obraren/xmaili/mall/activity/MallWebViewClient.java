/*
 * Keeps the mall WebView's load state in shared CommonMallActivity fields. Errors set loadError,
 * which MallWebChromeClient checks at 100 percent. Page start resets the progress bar, and page
 * finish injects a script and runs one queued reload. Both URL-override overloads defer to
 * BlackListManager; the WebResourceRequest one applies from API 24.
 */
package com.obraren.xmaili.mall.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.web.BlackListManager;

class MallWebViewClient extends WebViewClient {

    final CommonMallActivity activity;

    MallWebViewClient(CommonMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Set before the error layer is shown. Nothing in this class clears it.
        activity.loadError = true;
        activity.showErrorLayer();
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

    /**
     * 页面start时需要设置progress为0
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.mProgressBar.setVisibility(View.VISIBLE);
        activity.mProgressBar.setProgress(0);
    }

    /**
     * 页面加载完毕后，调用js方法注入public头信息
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!TextUtils.isEmpty(activity.injectJS)) {
            // Double quotes in the phead text become single quotes so the value cannot end the
            // double-quoted strings in the script built below.
            String heads = "window.phead=" + BaseUrlProvider.getPhead(activity).toString().replace("\"", "'") + ";";
            heads = heads + "var newscript = document.createElement(\"script\");";
            heads = heads + "newscript.src=\"" + activity.injectJS + "\";";
            heads = heads + "newscript.id=\"xmiles\";";
            heads = heads + "document.getElementsByTagName('head')[0].appendChild(newscript);";
            // Runs only when injectJS is set. It assigns window.phead, then appends a script
            // element with id xmiles, loading injectJS, to the page head.
            view.loadUrl("javascript:" + heads);
        }

        if (activity.needReload) {
            activity.mWebView.reload();
            // Cleared right after the reload so that the reloaded page's own finish does not
            // reload it again.
            activity.needReload = false;
        }
    }

}
