/*
 * UI-thread runnable that passes one product page result to the view. Page numbers above 1 go to
 * showMoreProducts and all others to showProducts. The flag is true only when HomeProductListener
 * received a response. The whole step is skipped once the presenter is destroyed.
 */
package com.obraren.xmaili.module.home.presenter;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.List;

class HomeProductDeliverTask implements Runnable {

    final HomePresenter presenter;
    final int page;
    final boolean refresh;
    final List<ProductBean> products;

    HomeProductDeliverTask(HomePresenter presenter, int page, boolean refresh, List<ProductBean> products) {
        this.presenter = presenter;
        this.page = page;
        this.refresh = refresh;
        this.products = products;
    }

    @Override
    public void run() {
        if (!presenter.destroyed) {
            if (page > 1) {
                presenter.view.showMoreProducts(refresh, products);
            } else {
                presenter.view.showProducts(refresh, products);
            }
        }
    }
}
