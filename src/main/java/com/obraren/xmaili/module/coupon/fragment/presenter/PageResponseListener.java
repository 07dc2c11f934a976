/*
 * Handles a successful page: the "result" field of the reply is parsed into a TopicResultNetBean
 * and sent to the view with the request's fullRebuild flag.
 */
package com.obraren.xmaili.module.coupon.fragment.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.json.JSONObject;

class PageResponseListener implements Response.Listener<JSONObject> {
    final CouponPresenter presenter;
    final boolean fullRebuild;
    final int page;

    PageResponseListener(CouponPresenter couponPresenter, boolean fullRebuild, int page) {
        presenter = couponPresenter;
        this.fullRebuild = fullRebuild;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        TopicResultNetBean topicResultNetBean = JSON.parseObject(response.optString("result"),
                TopicResultNetBean.class);
        presenter.notifyResult(fullRebuild, topicResultNetBean);
        // Only page 1 is saved, so the cache always holds a first page; saving happens after the
        // view is notified.
        if (page == 1) {
            presenter.cache.saveContent(response.optString("result"));
        }
    }

}
