/*
 * Checks for an app update with a request that has no parameters.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新
 */
public class UpdateApi extends BaseApi {

    public UpdateApi(Context context) {
        super(context);
    }

    public void checkUpdate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws JSONException {
        // A null body becomes an empty JSON object in enqueue.
        String url = "maixgo-app/app/checkUpdate";
        send(url, null, listener, errorListener);
    }

}
