/*
 * Volley success callback that only logs the JSON response as text.
 */
package com.obraren.xmaili.business.utils;

import com.android.volley.Response;

import org.json.JSONObject;

final class JsonResponseListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.log(response.toString());
    }
}
