/*
 * Logs the server's response after the push client id upload succeeds; nothing else reacts to
 * success.
 */
package com.obraren.xmaili.push;

import com.android.volley.Response;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

class SaveClientIdSuccessListener implements Response.Listener<JSONObject> {

    final PushMessageManager manager;
    SaveClientIdSuccessListener(PushMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.log("绑定pushId成功" + response.toString());

    }
}
