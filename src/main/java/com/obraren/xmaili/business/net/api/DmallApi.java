/*
 * Two fixed requests for the dmall section, the tab module list and the cooperation list, both
 * queued through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * dmall 相关接口
 */
public class DmallApi extends BaseApi {

    public DmallApi(Context context) {
        super(context);
    }

    public void listModule(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // With this fixed tab id the call matches MallApi.listModule called with 8.
        int tabId = 8;
        jsonObject.put("tabId", tabId);
        String url = "maixgo-app/mallTab/listModule";
        send(url,jsonObject, listener, errorListener);
    }

    public void getCooperationList(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        // The empty object has the same effect as passing null to send.
        JSONObject jsonObject = new JSONObject();
        String url = "maixgo-app/dmall/getCooperationList";
        send(url,jsonObject, listener, errorListener);
    }
}
