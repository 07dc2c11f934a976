package com.obraren.xmaili.module.myorder.mall.view;

import com.obraren.xmaili.business.net.bean.order.MallOrderBean;

import java.util.ArrayList;

/**
 * Callbacks for the mall order listeners; showEmpty is called when the first page has no
 * orders.
 */
public interface MallOrderView {

    void showOrders(ArrayList<MallOrderBean> orders);

    void showEmpty();

    void showLoadError();

    void hideLoading();
}
