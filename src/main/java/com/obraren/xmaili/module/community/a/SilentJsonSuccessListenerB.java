/*
 * Volley JSON success listener that discards the response of CommunityApi.requestReplies.
 */
package com.obraren.xmaili.module.community.a;

import com.android.volley.Response;

import org.json.JSONObject;

final class SilentJsonSuccessListenerB implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {

    }
}
