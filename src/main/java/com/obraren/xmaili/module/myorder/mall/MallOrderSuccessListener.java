/*
 * Handles a successful order fetch. The "result" string is parsed with fastjson into an
 * OrderResultBean. A missing or empty list either rolls the presenter's page counter back or shows
 * the empty state; a non-empty list is merged through presenter.mergeOrders and passed to the
 * view. Only page 1's raw result string is cached.
 */
package com.obraren.xmaili.module.myorder.mall;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.business.net.bean.order.OrderResultBean;
import com.obraren.xmaili.module.myorder.cache.OrderCache;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * MallOrderSuccessListener.java 管理成功拉取数据并缓存的操作行为。
 *
 */
class MallOrderSuccessListener implements Response.Listener<JSONObject> {

    final MallOrderPresenter presenter;

    MallOrderSuccessListener(MallOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (presenter.view != null) {

            try {

                // optString returns an empty string, not null, when "result" is absent.
                String response = jsonObject.optString("result");

                OrderResultBean bean = JSON.parseObject(response, OrderResultBean.class);

                if (bean == null || bean.getMallOrderList() == null
                        || bean.getMallOrderList().size() <= 0) {

                    // A later page with no orders means the end was reached. For example, page 3
                    // coming back empty sets page back to 2.
                    if (presenter.page != 1) {
                        //到达底部
                        presenter.page -= 1;
                    } else {
                        presenter.view.showEmpty();
                    }

                } else {

                    // 合并订单
                    ArrayList<MallOrderBean> orders = presenter.mergeOrders(bean.getMallOrderList(), presenter.page);

                    presenter.view.showOrders(orders);

                    if (presenter.page == 1) {
                        presenter.orderCache.saveCache(response, OrderCache.TYPE_MALL);
                    }

                }
            } finally {
                // This sits in finally so loading ends even when parsing throws, though the
                // exception still propagates.
                presenter.view.hideLoading();
            }
        }
    }
}
