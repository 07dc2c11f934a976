/*
 * Pushes a loaded list and total income to the fragment: it stores the list, shows the income as
 * text, gives the list to the adapter and reveals the content, skipping any view already cleared.
 */
package com.obraren.xmaili.module.wallet.personage;

import java.util.ArrayList;

class UpdateIncomeRunnable implements Runnable {
  final PersonageFragment fragment;
  final ArrayList list;
  final int income;

  UpdateIncomeRunnable(PersonageFragment fragment, ArrayList list, int income) {
    this.fragment = fragment;
    this.list = list;
    this.income = income;
  }

  @Override
  public void run() {
    // Set even when the views are gone, so the fragment keeps the latest list.
    fragment.incomes=list;

    if(fragment.mTvIncome!=null)
    {
      fragment.mTvIncome.setText(String.valueOf(income));
    }

    if(fragment.adapter!=null)
    {
      fragment.adapter.setData(list);
    }

    if(fragment.mMultipleStatusView!=null)
    {
      fragment.mMultipleStatusView.showContent();
    }  }
}
