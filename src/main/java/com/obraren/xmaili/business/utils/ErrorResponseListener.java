/*
 * Volley error callback that logs a fixed marker and discards the error itself.
 */
package com.obraren.xmaili.business.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.log("onErrorResponse");
    }
}
