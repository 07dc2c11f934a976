package com.obraren.xmaili.module.income;

/**
 * Shows the empty view: the first page had no products.
 */
class ShowEmptyRunnable implements Runnable {
    final IncomeActivity activity;

    ShowEmptyRunnable(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.mMultipleStatusView != null) {
            this.activity.mMultipleStatusView.showEmpty();
        }
    }
}
