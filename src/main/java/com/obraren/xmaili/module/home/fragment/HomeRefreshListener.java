package com.obraren.xmaili.module.home.fragment;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Bridges the refresh layout's callback to the fragment's presenter.
 */
class HomeRefreshListener implements com.scwang.smartrefresh.layout.c.b {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l refreshLayout) {
        // Passes the fragment's current page, while HomeLoadMoreListener passes false.
        fragment.presenter.loadProducts(fragment.page);
    }
}
