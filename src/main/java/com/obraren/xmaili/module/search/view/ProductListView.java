/*
 * Contract for a product results view: show a list, show results for a keyword, append more
 * products and toggle loading.
 */
package com.obraren.xmaili.module.search.view;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.List;

public interface ProductListView {
    void showProductsForKeyword(List<ProductBean> productBeans, String keyword);

    void showProducts(List<ProductBean> products);

    void setLoading(boolean isLoading);

    void appendProducts(List<ProductBean> productBeans);
}
