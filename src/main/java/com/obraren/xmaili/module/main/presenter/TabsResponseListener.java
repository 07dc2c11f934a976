/*
 * Parses the result array of the tab list response into MainTabBean objects and stores the raw
 * JSON in the tab cache when parsing gives a list. It dispatches only when the refresh field is
 * true. fetchTabs fills that field from its cached argument, so it is true for loadTabs and false
 * after cached tabs were shown.
 */
package com.obraren.xmaili.module.main.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.module.main.bean.MainTabBean;

import java.util.List;

import org.json.JSONObject;

class TabsResponseListener implements Response.Listener<JSONObject> {

    final TabPresenter presenter;

    final boolean refresh;

    TabsResponseListener(TabPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(JSONObject response) {
        List<MainTabBean> tabs = JSON.parseArray(response.optString("result"), MainTabBean.class);
        if (tabs != null && presenter.cache != null) {
            presenter.cache.setContent(response.optString("result"));
        }
        //没有先分发缓存数据时，才用请求结果更新页面
        if (refresh) {
            presenter.dispatchTabs(tabs);
        }
    }
}
