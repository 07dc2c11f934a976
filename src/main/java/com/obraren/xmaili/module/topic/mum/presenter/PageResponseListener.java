/*
 * Parses a successful topic response, reports it, and saves the raw first-page JSON for later
 * cached starts.
 */
package com.obraren.xmaili.module.topic.mum.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.json.JSONObject;

class PageResponseListener implements Response.Listener<JSONObject> {
    final int page;
    final MumTopicLoader loader;

    PageResponseListener(MumTopicLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        TopicResultNetBean netBean = JSON.parseObject(response.optString("result"), TopicResultNetBean.class);
        // Success means only that parsing produced a bean, and delivery happens before the cache
        // write.
        loader.dispatchResult(netBean != null, page, netBean);
        // Only page 1 with a non-null info list is saved, and the stored text is the same result
        // string that PageCacheRunnable parses back.
        if (page == 1 && netBean != null && netBean.getInfoList() != null) {
            loader.pageCache.putString("mum_page_cache", response.optString("result"));
            loader.pageCache.apply();
        }
    }
}
