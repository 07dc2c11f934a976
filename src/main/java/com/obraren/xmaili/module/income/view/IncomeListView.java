package com.obraren.xmaili.module.income.view;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.ArrayList;

/**
 * Screen contract for the income product list: errors, empty state, loading, products and totals.
 */
public interface IncomeListView {

    void showError();

    void showEmpty();

    void hideLoading();

    void showProducts(ArrayList<ProductBean> productList);

    void showTotal(double total);

    void setCurrentPage(int page);

    void showAmount(int searchCount, double totalIncomeAmount);
}
