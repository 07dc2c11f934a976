package com.obraren.xmaili.business.web;

import android.view.View;

/**
 * Runs TIMEOUT_MILLIS after a load starts: a page still loading is stopped and the error view
 * shows, whose retry loads it again.
 */
class TimeoutRunnable implements Runnable {

    final CommonWebViewActivity activity;

    TimeoutRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.destroyed || activity.pageLoaded || activity.mWebview == null) {
            return;
        }
        activity.loadFailed = true;
        activity.mWebview.stopLoading();
        activity.mProgressBar.setVisibility(View.GONE);
        activity.mViewLoading.setVisibility(View.GONE);
        activity.mMultipleStatusView.showError();
    }
}
