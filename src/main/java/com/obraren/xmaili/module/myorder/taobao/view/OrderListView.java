/*
 * Callbacks the presenter and its listeners use to show merged orders, empty or error states, and
 * to stop loading.
 */
package com.obraren.xmaili.module.myorder.taobao.view;

import com.obraren.xmaili.business.net.bean.order.MallOrderBean;

import java.util.ArrayList;

public interface OrderListView {
    void showOrders(ArrayList<MallOrderBean> orderBeans);

    void showEmpty();

    void showError();

    void hideLoading();
}
