package com.obraren.xmaili.business.web;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A pull on either web screen refreshes its page; the header goes back at once, as the page
 * shows its own progress.
 */
class RefreshListener implements OnRefreshListener {

    final CommonWebViewActivity commonActivity;
    final MallWebViewActivity mallActivity;

    RefreshListener(CommonWebViewActivity activity) {
        this.commonActivity = activity;
        this.mallActivity = null;
    }

    RefreshListener(MallWebViewActivity activity) {
        this.commonActivity = null;
        this.mallActivity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (commonActivity != null) {
            commonActivity.refreshPage();
        } else {
            mallActivity.refreshPage();
        }
        refreshLayout.finishRefresh();
    }
}
