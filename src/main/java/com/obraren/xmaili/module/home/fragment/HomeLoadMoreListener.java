/*
 * Runs when the SmartRefreshLayout footer triggers. It reads fragment.page at that moment and
 * passes it to the presenter. This listener never changes page, so the value must already name the
 * page to load.
 */
package com.obraren.xmaili.module.home.fragment;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more: asks for the fragment's next product page.
 */
class HomeLoadMoreListener implements OnLoadMoreListener {
    final HomeFragment fragment;

    HomeLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.presenter.loadProducts(fragment.page);
    }
}
