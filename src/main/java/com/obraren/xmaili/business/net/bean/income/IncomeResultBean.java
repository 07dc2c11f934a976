/*
 * Pairs an income total with one page of WalletIncomeBean records; the total is an int and is not
 * worked out from the page.
 */
package com.obraren.xmaili.business.net.bean.income;

import java.util.ArrayList;

/**
 * A page of income records.
 */
public class IncomeResultBean {

    /**
     * Income total.
     */
    private int income;
    private ArrayList<WalletIncomeBean> list;

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    /**
     * Null when no list was set.
     */
    public ArrayList<WalletIncomeBean> getList() {
        return list;
    }

    public void setList(ArrayList<WalletIncomeBean> list) {
        this.list = list;
    }
}
