/*
 * Error listener for the guide request; its handler takes no action, so failures never reach the
 * loader's callback.
 */
package com.obraren.xmaili.business.web.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MallGuideErrorListener implements Response.ErrorListener {

    final MallGuideLoader owner;

    MallGuideErrorListener(MallGuideLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
