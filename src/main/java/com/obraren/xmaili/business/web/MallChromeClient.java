/*
 * Reports WebView load progress and page titles to MallWebViewActivity by writing its
 * package-private fields and views directly. When progress reaches 100, the status view shows
 * either the content or the error state, based on networkError, and the progress bar is hidden.
 * While loading, a lost connection sets networkError. That flag stays set until the activity's
 * loadPage clears it.
 */
package com.obraren.xmaili.business.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obraren.xmaili.base.utils.StatusBarUtils;

class MallChromeClient extends WebChromeClient {

    final MallWebViewActivity activity;

    MallChromeClient(MallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.updateProgress(newProgress);
        // networkError can only be set below 100, so an offline check during loading decides what
        // the final callback shows.
        if (newProgress >= 100) {
            if (!activity.networkError) {
                activity.pageFinished = true;
                activity.mMultipleStatusView.showContent();
            } else {
                activity.mMultipleStatusView.showError();
            }

            activity.mProgressBar.setVisibility(View.GONE);
        } else {
            if (!StatusBarUtils.isNetworkConnected(activity.getApplicationContext())) {
                activity.networkError = true;

            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title passed in the launch intent takes precedence; once pageTitle2 holds a page
        // title, later titles from other pages are ignored.
        if (TextUtils.isEmpty(activity.pageTitle2)) {
            if (TextUtils.isEmpty(activity.pageTitle2) && !TextUtils.isEmpty(title)) {
                activity.pageTitle2 = title;
                activity.mTitleTv.setText(activity.pageTitle2);
            } else {
                activity.mTitleTv.setText(activity.pageTitle2);
            }
        }
    }

}
