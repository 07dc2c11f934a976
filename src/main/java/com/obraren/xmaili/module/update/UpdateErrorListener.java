/*
 * Reports any failed update-check request to the callback as "no update", with null info and null
 * progress; with a null callback the failure is silent.
 */
package com.obraren.xmaili.module.update;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UpdateErrorListener implements Response.ErrorListener {

    final UpdateChecker.UpdateCheckListener callback;

    UpdateErrorListener(UpdateChecker.UpdateCheckListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onCheckResult(false, null, null);
        }
    }
}
