/*
 * Formats one amount into the activity's mTvRemoveIncomeAmount view; it holds only the activity
 * and that amount.
 */
package com.obraren.xmaili.module.income;

class UpdateRemoveIncomeRunnable implements Runnable {
    final IncomeActivity activity;
    final double amount;

    UpdateRemoveIncomeRunnable(IncomeActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void run() {
        this.activity.mTvRemoveIncomeAmount.setText(String.format("", this.amount));
    }
}
