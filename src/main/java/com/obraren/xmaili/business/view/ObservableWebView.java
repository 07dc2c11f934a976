/*
 * Wraps WebView so that one call attaches a BaseWebInterface under the fixed global name below;
 * pages then call that object's @JavascriptInterface methods through it.
 */
package com.obraren.xmaili.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.obraren.xmaili.business.web.BaseWebInterface;

/**
 * The app's WebView. Pages reach the app's JS bridge as window.xmaili.
 */
public class ObservableWebView extends WebView {

    public static final String JS_INTERFACE_NAME = "xmaili";

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJavascriptInterface(BaseWebInterface webInterface) {
        // The object is visible to pages loaded after this call, not to the page already showing.
        addJavascriptInterface(webInterface, JS_INTERFACE_NAME);
    }
}
