/*
 * Gives a product list to the activity's adapter and switches mMultipleStatusView to its content
 * state.
 */
package com.obraren.xmaili.module.income;

import java.util.ArrayList;

class UpdateListRunnable implements Runnable {
    final IncomeActivity activity;
    final ArrayList products;

    UpdateListRunnable(IncomeActivity activity, ArrayList products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void run() {
        // Each step is skipped on its own when its field is null, so the status view can change
        // even without an adapter.
        if (this.activity.adapter != null) {
            this.activity.adapter.setProducts(this.products);
        }
        if (this.activity.mMultipleStatusView != null) {
            this.activity.mMultipleStatusView.showContent();
        }
    }
}
