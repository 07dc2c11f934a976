/*
 * Passes a pull-to-refresh on the fragment's SmartRefreshLayout to presenter.fetchFromNetwork; the
 * refresh header is closed later by ShopDataRunnable or EmptyStatusRunnable. With no presenter
 * yet, nothing is fetched.
 */
package com.obraren.xmaili.module.cooperation.shop;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class ShopRefreshListener implements OnRefreshListener {

    final ShopFragment fragment;

    ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (fragment.presenter != null) {
            fragment.presenter.fetchFromNetwork();
        }
    }
}
