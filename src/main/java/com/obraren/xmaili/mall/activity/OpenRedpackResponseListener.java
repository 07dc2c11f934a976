/*
 * Handles a successful open-red-packet reply by parsing its result field into an OpenRedpackBean.
 * When that yields a bean, it posts an OpenedPacketNavigator with a delay of 300, which shows the
 * opened packet and closes the activity.
 */
package com.obraren.xmaili.mall.activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.bean.invite.OpenRedpackBean;

import org.json.JSONObject;

class OpenRedpackResponseListener implements Response.Listener<JSONObject> {
    final UnOpenedPacketActivity activity;

    OpenRedpackResponseListener(UnOpenedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // If the result is missing or parses to null, navigation is skipped and the activity stays
        // open.
        OpenRedpackBean openRedpackBean = JSON.parseObject(response.optString("result"), OpenRedpackBean.class);
        if (openRedpackBean != null) {
            TaskRunner.postDelayed(new OpenedPacketNavigator(this, openRedpackBean), 300);
        }
    }
}
