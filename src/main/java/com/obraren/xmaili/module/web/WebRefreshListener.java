package com.obraren.xmaili.module.web;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh callback: every call refreshes the page through the owning fragment (its refresh(), or a
 * reload after a failure); the header goes back at once, as the page shows its own progress.
 */
class WebRefreshListener implements OnRefreshListener {
    final CommonWebViewFragment owner;
    WebRefreshListener(CommonWebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        owner.refreshPage();
        refreshLayout.finishRefresh();
    }
}
