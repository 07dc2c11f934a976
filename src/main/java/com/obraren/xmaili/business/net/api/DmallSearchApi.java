/*
 * Sends one search word to the dmall search path and queues it through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * dmall 搜索api
 */
public class DmallSearchApi extends BaseApi {


    public DmallSearchApi(Context context) {
        super(context);
    }


    public void mallSearch(String word,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // The word goes under key q; a null word makes JSONObject.put remove the key, which leaves
        // the body empty.
        jsonObject.put("q", word);
        String url = "maixgo-app/dmall/mallSearch";
        send(url,jsonObject, listener, errorListener);
    }
}
