package com.obraren.xmaili.mall.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UnOpenedErrorListener implements Response.ErrorListener {
    final UnOpenedPacketActivity activity;

    UnOpenedErrorListener(UnOpenedPacketActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, and the activity stays open.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
