/*
 * Ends both the refresh and the load-more animation on the activity's mSmartRefreshLayout, and
 * does nothing while that field is null.
 */
package com.obraren.xmaili.module.income;

class FinishRefreshRunnable implements Runnable {
    final IncomeActivity activity;

    FinishRefreshRunnable(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.mSmartRefreshLayout != null) {
            this.activity.mSmartRefreshLayout.finishRefresh();
            this.activity.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
