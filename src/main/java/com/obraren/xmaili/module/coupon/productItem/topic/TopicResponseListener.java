/*
 * Volley success listener. It parses the response's result field into a TopicResultNetBean with
 * fastjson and posts it to the UI thread, together with the page it was requested for.
 */
package com.obraren.xmaili.module.coupon.productItem.topic;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.json.JSONObject;

class TopicResponseListener implements Response.Listener<JSONObject> {

    final ProductTopicPresenter presenter;
    final int page;

    TopicResponseListener(ProductTopicPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Once the presenter is destroyed, parsing is skipped.
        if (presenter.destroyed) return;


        TopicResultNetBean r = JSON.parseObject(jsonObject.optString("result"), TopicResultNetBean.class);
        // When parsing yields null, neither topics nor a failure is delivered, so the callback
        // gets no call for this page.
        if (r != null) {
            TaskRunner.runInUiThread(new TopicDeliverTask(this, r));
        }
    }
}
