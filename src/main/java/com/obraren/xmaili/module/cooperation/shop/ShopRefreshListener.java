package com.obraren.xmaili.module.cooperation.shop;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Refresh callback. It refetches from the network, and is skipped while the presenter is still
 * null.
 */
class ShopRefreshListener implements com.scwang.smartrefresh.layout.c.d {

    final ShopFragment fragment;

    ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(l refreshLayout) {
        if (fragment.presenter != null) {
            fragment.presenter.fetchFromNetwork();
        }
    }
}
