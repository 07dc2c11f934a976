package com.obraren.xmaili.module.home.fragment;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Bridges the refresh layout's callback to the fragment's presenter.
 */
class HomeLoadMoreListener implements com.scwang.smartrefresh.layout.c.d {
    final HomeFragment fragment;

    HomeLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(l refreshLayout) {
        // Passes false, while HomeRefreshListener passes fragment.page.
        fragment.presenter.loadProducts(false);
    }
}
