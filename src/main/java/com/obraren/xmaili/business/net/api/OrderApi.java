/*
 * Posts a new order built from a single source string through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起订单接口调用
 */
public class OrderApi extends BaseApi {

    public OrderApi(Context context) {
        super(context);
    }

    public void addOrder(String source,Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        // A null source makes JSONObject.put remove the key, which leaves an empty body.
        jsonRequest.put("source", source);
        String url = "maixgo-app/api/addOrder";
        send( url,jsonRequest, listener, errorListener);
    }

}
