/*
 * Fetches the guide content for one activity id through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * “我有卖货渠道”页面引导接口
 */
public class MallGuideApi extends BaseApi {

    public MallGuideApi(Context context) {
        super(context);
    }

    public MallGuideApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }

    public void getMallGuide(int activityId,Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // activityId is posted unchanged. Both constructors give the same app-level queue.
        jsonObject.put("activityId", activityId);
        String url = "maixgo-app/dmall/mallGuide";
        send(url, jsonObject, listener, errorListener);
    }
}
