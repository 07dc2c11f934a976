/*
 * Volley success callback for SensorsTracker.trackProduct's request. It logs the JSON reply behind
 * a "CommonProductClick" prefix and does nothing else.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

import com.android.volley.Response;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

final class ProductResponseListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        // The response text is joined straight onto the prefix, with no separator between them.
        LogUtils.log("CommonProductClick" + response.toString());
    }
}
