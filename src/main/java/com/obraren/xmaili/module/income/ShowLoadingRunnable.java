package com.obraren.xmaili.module.income;

class ShowLoadingRunnable implements Runnable {
    final IncomeActivity activity;

    ShowLoadingRunnable(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.mMultipleStatusView != null) {
            this.activity.mMultipleStatusView.b();
        }
    }
}
