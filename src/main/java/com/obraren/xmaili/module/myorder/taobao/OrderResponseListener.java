/*
 * Handles a successful order response: parses the "result" string into OrderResultBean, then
 * merges and shows a non-empty page. Page 1 of type 0 is also cached. An empty page steps pageNum
 * back, or shows the empty state on page 1. Nothing runs when the view is null.
 */
package com.obraren.xmaili.module.myorder.taobao;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.order.OrderResultBean;
import com.obraren.xmaili.module.myorder.cache.OrderCache;

import org.json.JSONObject;

class OrderResponseListener implements Response.Listener<JSONObject> {
    final OrderListPresenter presenter;
    /**
     * Tab type captured when the request was made; used only to decide caching.
     */
    final int type;

    OrderResponseListener(OrderListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (presenter.view != null) {
            try {
                String result = jsonObject.optString("result");
                OrderResultBean bean = JSON.parseObject(result, OrderResultBean.class);
                if (bean != null && bean.getMallOrderList() != null && bean.getMallOrderList().size() > 0) {
                    presenter.view.showOrders(presenter.mergeOrders(bean.getMallOrderList(), presenter.pageNum));
                    // Only the first page of type 0 is cached, so the TYPE_TAOBAO slot always holds
                    // that page.
                    if (presenter.pageNum == 1 && type == 0) {
                        presenter.orderCache.saveCache(result, OrderCache.TYPE_TAOBAO);
                    }
                } else if (presenter.pageNum != 1) {
                    // An empty later page steps back, e.g. an empty page 3 leaves pageNum at 2, so
                    // the next load-more asks for page 3 again.
                    presenter.pageNum -= 1;
                } else {
                    presenter.view.showEmpty();
                }
            } finally {
                // Loading is hidden even when parsing throws.
                presenter.view.hideLoading();
            }
        }
    }
}
