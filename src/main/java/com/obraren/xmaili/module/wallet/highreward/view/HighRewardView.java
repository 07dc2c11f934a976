package com.obraren.xmaili.module.wallet.highreward.view;

import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;

import java.util.ArrayList;

public interface HighRewardView {

    /**
     * Delivers one batch of income rows along with the income.
     */
    void showIncomeList(int income, ArrayList<WalletIncomeBean> incomeCommunityBeans);

    void showEmpty();

    void showError();

    void hideLoading();

}
