/*
 * Parses the module array from the result field of a successful response, shows it through the
 * presenter, and then caches the whole response.
 */
package com.obraren.xmaili.module.cooperation.shop.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

import org.json.JSONObject;

class ModuleSuccessListener implements Response.Listener<JSONObject> {

    final MallModulePresenter presenter;

    ModuleSuccessListener(MallModulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            List<MallModuleBean> mallModuleBeans = JSON.parseArray(jsonObject.optString("result"), MallModuleBean.class);
            presenter.deliverResult(mallModuleBeans);
            presenter.cache.setPageCache(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
