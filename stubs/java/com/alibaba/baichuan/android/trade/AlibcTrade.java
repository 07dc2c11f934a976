// Stand-in for the Alibaba Baichuan trade SDK: opening trade pages. openByUrl loads the URL into the
// WebView it is given (with the given clients) and does nothing without one; show has no Taobao app
// or page to open, so it only logs the page (tag "AlibcTrade"). No trade ever happens here, so the
// callbacks are never called.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao trade pages.
 */
public class AlibcTrade {
    private static final String TAG = "AlibcTrade";
    /**
     * Returned when the page was handed over.
     */
    private static final int RESULT_OK = 0;

    private AlibcTrade() {
    }

    /**
     * Opens url inside webView. The clients, when given, are set on the WebView first.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView != null && url != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
        }
        return RESULT_OK;
    }

    /**
     * Opens a Taobao page (the cart, ...) outside the app.
     */
    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           AlibcTradeCallback callback) {
        Log.i(TAG, "show " + page.getClass().getSimpleName() + ": no Taobao page here");
        return RESULT_OK;
    }
}
