/*
 * Reacts to page-load events for the WebView in CommonWebViewFragment by writing straight into
 * that fragment's package-visible fields. Errors set loadFailed and show the error view. Page
 * starts reset and show the progress bar, which ProgressWebChromeClient hides again at 100%. When
 * the fragment has an injectJs address, each finished page gets a script tag pointing at it.
 */
package com.obraren.xmaili.module.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.xmaili.business.net.BaseUrlProvider;

class CommonWebViewClient extends WebViewClient {

  final CommonWebViewFragment fragment;

  CommonWebViewClient(CommonWebViewFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Setting loadFailed makes the fragment's refreshPage reload the whole URL rather than call the
   * page's JavaScript refresh().
   */
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    fragment.loadFailed = true;
    fragment.mMultipleStatusView.showError();
  }

  /**
   * Any certificate problem cancels that load; no error view is shown from here.
   */
  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    handler.cancel();
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    fragment.mProgressBar.setVisibility(View.VISIBLE);
    fragment.mProgressBar.setProgress(0);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // load inject js
    if(!TextUtils.isEmpty(fragment.injectJs)){
      // Double quotes in the phead JSON become single quotes so the value sits inside a JavaScript
      // string built with double-quoted literals; window.phead is assigned first, before the
      // script tag is added.
      String js = "window.phead=" + BaseUrlProvider.getPhead(fragment.getContext()).toString()
              .replace("\"", "\'") + ";";
      js += "var newscript = document.createElement(\"script\");";
      js += "newscript.src=\"" + fragment.injectJs + "\";";
      js += "newscript.id=\"xmiles\";";
      js += "document.getElementsByTagName('head')[0].appendChild(newscript);";
      view.loadUrl("javascript:" + js);
    }
  }
}
