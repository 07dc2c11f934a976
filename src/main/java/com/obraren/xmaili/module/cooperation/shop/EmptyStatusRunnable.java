/*
 * Posted to the UI thread by ShopFragment.showEmpty to report that no module data arrived.
 */
package com.obraren.xmaili.module.cooperation.shop;

class EmptyStatusRunnable implements Runnable {

    final ShopFragment fragment;

    EmptyStatusRunnable(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A list stored by an earlier showModules keeps its content on screen instead of the empty
        // view.
        if (fragment.mMultipleStatusView != null && fragment.modules == null) {
            fragment.mMultipleStatusView.showEmpty();
        }
        // A failed pull-to-refresh closes the header as well.
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishRefresh(false);
        }
    }
}
