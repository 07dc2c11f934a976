/*
 * Two fetches with no parameters: the scheme blacklist and a URL from the user center, both sent
 * with a null body.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * scheme 黑名单及淘宝地址接口
 */
public class SchemeApi extends BaseApi {

    public SchemeApi(Context context) {
        super(context);
    }

    /**
     * 获取 scheme 黑名单
     */
    public void getSchemeBlacklist(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException {
        // A null body becomes an empty JSON object in enqueue.
        String url = "maixgo-app/app/schemeBlacklist";
        send(url, null, listener, errorListener);
    }

    /**
     * 获取淘宝的url 地址
     */
    public void getTaobaoUrl(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener){
        String url = "maixgo-app/usercenter/getTaobaoUrl";
        send(url, null, listener, errorListener);
    }
}
