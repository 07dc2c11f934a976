/*
 * Writes a product count and an amount into two of the activity's text views.
 */
package com.obraren.xmaili.module.income;

class UpdateCountRunnable implements Runnable {
    final IncomeActivity activity;
    final int count;
    final double amount;

    UpdateCountRunnable(IncomeActivity activity, int count, double amount) {
        this.activity = activity;
        this.count = count;
        this.amount = amount;
    }

    @Override
    public void run() {
        // The count is shown as plain digits, so 12 becomes "12".
        this.activity.mTvProductCount.setText(String.valueOf(this.count));
        this.activity.mTvIncome.setText(String.format("", this.amount));
    }
}
