/*
 * Posted to the UI thread by ShopFragment.showModules with a non-null list; it hands the list to
 * the adapter, switches the status view to content, ends the refresh as successful and calls
 * releasePresenter on the category fragment.
 */
package com.obraren.xmaili.module.cooperation.shop;

import java.util.List;

class ShopDataRunnable implements Runnable {

    final ShopFragment fragment;
    final List list;

    ShopDataRunnable(ShopFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (fragment.adapter != null) {
            fragment.adapter.setModules(list);
        }
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishRefresh();
        }
        if (fragment.categoryFragment != null) {
            fragment.categoryFragment.releasePresenter();
        }
    }
}
