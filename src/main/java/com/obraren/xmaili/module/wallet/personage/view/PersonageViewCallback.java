/*
 * Callbacks a caller uses to drive the personal income screen: show an income figure with its
 * record list, an empty or error state, or end loading.
 */
package com.obraren.xmaili.module.wallet.personage.view;

import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 回调
 * </pre>
 */
public interface PersonageViewCallback {

    void showIncomeList(int income, ArrayList<WalletIncomeBean> incomes);

    void showEmpty();

    void showError();

    void hideLoading();
}
