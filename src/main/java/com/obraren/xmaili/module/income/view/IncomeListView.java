package com.obraren.xmaili.module.income.view;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.ArrayList;

/**
 * Screen contract for the income product list: title, loading, errors, products and totals.
 */
public interface IncomeListView {

    void initTitle();

    void showError();

    void hideLoading();

    void showProducts(ArrayList<ProductBean> productList);

    void showTotal(double total);

    void showCount(int count);

    void showAmount(int searchCount, double totalIncomeAmount);
}
