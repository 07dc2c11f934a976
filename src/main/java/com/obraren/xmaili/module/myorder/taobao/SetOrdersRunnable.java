/*
 * Applies a new order list to the fragment: stores it, gives it to the adapter, shows content and
 * hides the no-data layout. Each view reference that is null is skipped.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.view.View;

import java.util.ArrayList;

class SetOrdersRunnable implements Runnable {
    final TaobaoOrderFragment fragment;
    final ArrayList orders;

    SetOrdersRunnable(TaobaoOrderFragment fragment, ArrayList orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public void run() {
        fragment.orders = orders;
        if (fragment.adapter != null) {
            // The adapter keeps a copy without null entries, so its list can differ from
            // fragment.orders.
            fragment.adapter.setOrders(orders);
        }
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.GONE);
        }
    }
}
