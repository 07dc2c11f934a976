/*
 * Handles a successful module list response. It parses the result field into modules and tags each
 * with the presenter's trace id. It then either delivers and caches them, or retries or reports
 * failure when the list is empty.
 */
package com.obraren.xmaili.module.home.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

import org.json.JSONObject;

class HomeDataListener implements Response.Listener<JSONObject> {

    final HomePresenter presenter;
    final boolean refresh;

    HomeDataListener(HomePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        String result = jsonObject.optString("result");
        // The list is null when the result is empty or not a JSON array, and that counts as empty
        // below.
        List<MallModuleBean> list = JSON.parseArray(result, MallModuleBean.class);
        if (list != null) {
            for (MallModuleBean bean : list) {
                if (bean != null) {
                    bean.mergeStatiscsData(presenter.traceId);
                }
            }
        }
        if (list == null || list.size() <= 0) {
            // An empty or unparseable module list is retried once before reporting failure
            if (presenter.retryCount < 1) {
                presenter.retryCount++;
                // The retry goes through loadHomeData, so with refresh true and a cache it shows
                // the cached modules again and requests after 1000 ms.
                presenter.loadHomeData(refresh);
            } else {
                presenter.deliverHomeData(false, null);
            }
            Log.i("cjm", "home data empty traceId = " + jsonObject.optString("traceId"));
        } else {
            // Passing true also makes deliverHomeData start loading product page 1.
            presenter.deliverHomeData(true, list);
            // The raw result string is stored, so the next loadHomeData parses it afresh.
            presenter.preferences.putString("home_page_cache", jsonObject.optString("result"));
            presenter.preferences.apply();
        }
    }
}
