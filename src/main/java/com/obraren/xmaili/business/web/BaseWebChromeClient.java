package com.obraren.xmaili.business.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web screens: hands the page's file choosers to the screen and shows
 * the page's alert() under the screen's title.
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final WebViewCallback callback;

    public BaseWebChromeClient(WebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The file chooser of Android 4.1 to 4.4, which the system calls by this name.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        callback.openFileChooser(uploadMsg, acceptType);
    }

    /**
     * The file chooser from Android 5.0. The screen must answer the callback, with null when the
     * user picks nothing.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        callback.onShowFileChooser(filePathCallback);
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(view.getContext())
                .setTitle(callback.getTabName())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                })
                .show();
        return true;
    }

    /**
     * What the chrome client needs from its screen.
     */
    public interface WebViewCallback {

        /**
         * The screen's title.
         */
        String getTabName();

        void openFileChooser(ValueCallback<Uri> callback, String acceptType);

        void onShowFileChooser(ValueCallback<Uri[]> callback);
    }
}
