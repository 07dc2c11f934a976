/*
 * Volley error callback for the product-click request sent by SensorsTracker.trackProduct; it does
 * nothing with the error.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProductErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
