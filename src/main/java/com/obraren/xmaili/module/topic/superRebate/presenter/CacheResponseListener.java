/*
 * Handles a successful rebate page request: it parses the response's result field, reports it as a
 * success, and for page 1 keeps that raw text as the new cache.
 */
package com.obraren.xmaili.module.topic.superRebate.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.json.JSONObject;

class CacheResponseListener implements Response.Listener<JSONObject> {
    final RebatePresenter presenter;
    final int page;

    CacheResponseListener(RebatePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        TopicResultNetBean resultNetBean = JSON.parseObject(response.optString("result"), TopicResultNetBean.class);
        presenter.notifyResult(true, page, resultNetBean == null ? null : resultNetBean.getInfoList());
        // Only a page 1 reply with a non-null info list overwrites the cache, so later pages never
        // replace it.
        if (page == 1 && resultNetBean != null && resultNetBean.getInfoList() != null) {
            presenter.cacheStore.putString("rebate_page_cache", response.optString("result"));
            presenter.cacheStore.apply();
        }
    }
}
