package com.obraren.xmaili.module.income;

/**
 * Shows the error view while no products are listed.
 */
class ShowErrorRunnable implements Runnable {
    final IncomeActivity activity;

    ShowErrorRunnable(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.mMultipleStatusView != null && this.activity.products == null) {
            this.activity.mMultipleStatusView.showError();
        }
    }
}
