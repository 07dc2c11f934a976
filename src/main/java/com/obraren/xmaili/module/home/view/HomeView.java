package com.obraren.xmaili.module.home.view;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

/**
 * What HomePresenter reports to the home tab. The boolean of each call is true when the load
 * succeeded.
 */
public interface HomeView {

    void showMallModules(boolean success, List<MallModuleBean> modules);

    /**
     * Product page 1.
     */
    void showProducts(boolean success, List<ProductBean> products);

    /**
     * Product pages after the first.
     */
    void showMoreProducts(boolean success, List<ProductBean> products);

    /**
     * The search box hint from the server.
     */
    void showSearchHint(String hint);
}
