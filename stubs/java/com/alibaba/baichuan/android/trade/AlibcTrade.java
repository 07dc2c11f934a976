// Stand-in for the Alibaba Baichuan trade SDK: opening trade pages. openByUrl loads the URL into the
// WebView it is given (with the given clients) and does nothing without one; show has no Taobao app
// or page to open and does nothing. Both report success to their callback on the main thread.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens Taobao trade pages.
 */
public class AlibcTrade {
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
        reportSuccess(callback);
        return RESULT_OK;
    }

    /**
     * Opens a Taobao page (the cart, ...) outside the app.
     */
    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           AlibcTradeCallback callback) {
        reportSuccess(callback);
        return RESULT_OK;
    }

    private static void reportSuccess(final AlibcTradeCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTradeSuccess(new AlibcTradeResult());
            }
        });
    }
}
