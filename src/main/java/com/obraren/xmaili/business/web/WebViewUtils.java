package com.obraren.xmaili.business.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obraren.xmaili.business.net.BaseUrlProvider;

/**
 * Settings and script calls shared by the app's web views.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * Turns on JavaScript and DOM storage (the pages and the JS bridge need both), fits pages to
     * the screen, lets https pages load http images, and allows remote debugging only in debug
     * builds.
     */
    public static void setupWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
    }

    /**
     * Runs a script such as "javascript:refresh()" in the page; a null web view is ignored. From
     * Android 4.4 the script is evaluated, where the "javascript:" prefix reads as a label.
     */
    public static void executeJs(WebView webView, String js) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl(js);
        }
    }

    /**
     * After a page has loaded: sets window.phead to the app's public header and appends a
     * &lt;script id="xmiles"&gt; loading src. An empty src does nothing.
     */
    public static void injectScript(WebView view, String src) {
        if (TextUtils.isEmpty(src)) {
            return;
        }
        String js = "window.phead=" + BaseUrlProvider.getPhead(view.getContext()).toString().replace("\"", "'") + ";";
        js += "var newscript = document.createElement(\"script\");";
        js += "newscript.src=\"" + src + "\";";
        js += "newscript.id=\"xmiles\";";
        js += "document.getElementsByTagName('head')[0].appendChild(newscript);";
        view.loadUrl("javascript:" + js);
    }
}
