/*
 * Lists help questions, optionally filtered by a question string, through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新手帮助页面接口
 */
public class HelpApi extends BaseApi {

    public HelpApi(Context context) {
        super(context);
    }

    public void listQuestions(String question,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // When question is null or empty, TextUtils.isEmpty leaves the key out and an empty object
        // is sent.
        if(!TextUtils.isEmpty(question)) {
            jsonObject.put("question", question);
        }
        String url = "maixgo-app/newhelp/listQuestion";
        send(url, jsonObject, listener, errorListener);
    }
}
