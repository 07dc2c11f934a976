/*
 * Shows cached first-page orders through the presenter's view, then always asks the presenter to
 * reload the current tab from the network.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.order.OrderResultBean;
import com.obraren.xmaili.module.myorder.cache.OrderCache;

class LoadCacheRunnable implements Runnable {
    final OrderListPresenter presenter;

    LoadCacheRunnable(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            // Reads the TYPE_TAOBAO cache slot, which only first pages of type 0 are saved to.
            String result = presenter.orderCache.loadCache(OrderCache.TYPE_TAOBAO);
            // Empty cache text, a null bean or an empty list skips the display, but the finally
            // block still reloads.
            if (!TextUtils.isEmpty(result)) {
                OrderResultBean bean = JSON.parseObject(result, OrderResultBean.class);
                if (bean != null && bean.getMallOrderList() != null && bean.getMallOrderList().size() != 0) {
                    // With pageNum 1, mergeOrders replaces orders with the cached list; a higher
                    // pageNum appends it instead.
                    presenter.view.showOrders(presenter.mergeOrders(bean.getMallOrderList(), presenter.pageNum));
                }
            }
        } finally {
            // Runs even if parsing throws, so a request for currentType is always sent.
            presenter.reloadCurrent();
        }
    }
}
