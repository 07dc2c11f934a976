/*
 * Volley error listener that ignores errors; used by CommunityApi.requestReplies for the
 * course-share call.
 */
package com.obraren.xmaili.module.community.a;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class SilentErrorListenerB implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
