/*
 * Fetches search keyword suggestions for a typed string through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 搜索关键词接口
 */
public class SearchApi extends BaseApi {

    public SearchApi(Context context) {
        super(context);
    }


    public void getSearchKeywords(String content,Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // content goes under key q, the same key DmallSearchApi uses on its own path.
        jsonObject.put("q", content);
        String url = "maixgo-app/mallSearch/getSearchKeyword";
        send(url, jsonObject, listener, errorListener);
    }
}
