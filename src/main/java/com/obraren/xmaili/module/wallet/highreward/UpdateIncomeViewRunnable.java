/*
 * Applies a loaded list to the fragment: it stores the list, writes the total income as text,
 * gives the list to the adapter and switches the status view to content. Each view step is skipped
 * when its field is null.
 */
package com.obraren.xmaili.module.wallet.highreward;

import java.util.ArrayList;

/**
 * 更新收益列表task
 */
class UpdateIncomeViewRunnable implements Runnable {

    final HighRewardFragment fragment ;
    final ArrayList incomeList;
    final int income;

    UpdateIncomeViewRunnable(HighRewardFragment fragment, ArrayList incomeList, int income) {
        this.fragment = fragment;
        this.incomeList = incomeList;
        this.income = income;
    }

    @Override
    public void run() {
        // The list is stored even when the views are gone, so the fragment always keeps the latest
        // list.
        fragment.walletIncomeList = incomeList;

        if (fragment.mTvIncome != null) {
            fragment.mTvIncome.setText(String.valueOf(income));
        }

        if (fragment.adapter != null) {
            fragment.adapter.setItems(incomeList);
        }

        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
    }
}
