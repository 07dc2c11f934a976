package com.obraren.xmaili.mall.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.mall.config.MallUrls;

/**
 * Injects the order script once the Taobao order list has loaded.
 */
class OrderListClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewUtils.injectScript(view, MallUrls.JSONP_SCRIPT_URL);
    }
}
