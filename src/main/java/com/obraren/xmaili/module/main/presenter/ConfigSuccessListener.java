/*
 * Stores the result field of the config response as the TaobaoAuth auth URL. getString throws
 * JSONException when the key is missing; that exception is only printed, and the previous URL is
 * kept.
 */
package com.obraren.xmaili.module.main.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.business.constants.TaobaoAuth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置成功监听器，保存返回的结果
 */
class ConfigSuccessListener implements Response.Listener<JSONObject> {

    final TabPresenter presenter;

    ConfigSuccessListener(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String result = response.getString("result");
            if (result != null) {
                TaobaoAuth.setAuthUrl(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
