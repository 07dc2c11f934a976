/*
 * Shows a new order list on MallOrderFragment. It stores the list on the fragment, hands it to the
 * adapter, switches the status view to content and hides the empty panel. Each view is
 * null-checked, so a task that runs after unbind only updates the stored list.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

import com.obraren.xmaili.business.net.bean.order.MallOrderBean;

import java.util.ArrayList;

class MallOrderUpdateTask implements Runnable {

    final MallOrderFragment fragment;
    final ArrayList orders;

    MallOrderUpdateTask(MallOrderFragment mallOrderFragment, ArrayList arrayList) {
        fragment = mallOrderFragment;
        orders = arrayList;
    }

    @Override
    public void run() {
        fragment.orders = (ArrayList<MallOrderBean>) orders;
        if (fragment.adapter != null) {
            fragment.adapter.setOrders((ArrayList<MallOrderBean>)orders);
        }
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.GONE);
        }
    }
}
