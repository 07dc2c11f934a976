/*
 * Turns the guide response into a MallGuideResultBean and hands it to the owning loader's
 * callback.
 */
package com.obraren.xmaili.business.web.mall;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.mall.MallGuideResultBean;

import org.json.JSONObject;

class MallGuideSuccessListener implements Response.Listener<JSONObject> {

    final MallGuideLoader owner;

    MallGuideSuccessListener(MallGuideLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Only the "result" member is parsed, as a JSON string, by fastjson; any failure here
            // or in the callback is printed and swallowed.
            MallGuideResultBean resultBean = com.alibaba.fastjson.JSONObject.parseObject(
                    response.optString("result"), MallGuideResultBean.class);
            owner.callback.onResult(resultBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
