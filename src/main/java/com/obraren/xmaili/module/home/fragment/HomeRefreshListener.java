package com.obraren.xmaili.module.home.fragment;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh: reloads the modules straight from the server. showMallModules closes the
 * header, and a successful load starts product page 1 again.
 */
class HomeRefreshListener implements OnRefreshListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.loadHomeData(false);
    }
}
