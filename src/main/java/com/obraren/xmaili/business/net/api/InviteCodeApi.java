/*
 * Requests the user's share invite code with no parameters.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享邀请码
 */
public class InviteCodeApi extends BaseApi {

    public InviteCodeApi(Context context) {
        super(context);
    }
    
    
    public void getShareInviteCode(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws JSONException{
        String url = "maixgo-app/usercenter/getShareInviteCode";
        // A null body becomes an empty JSON object in enqueue.
        send(url, null, listener, errorListener);
    }
}
