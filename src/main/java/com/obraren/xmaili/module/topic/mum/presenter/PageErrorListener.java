/*
 * Turns a Volley error for a topic page into a failed delivery, unless that load already showed a
 * cached page.
 */
package com.obraren.xmaili.module.topic.mum.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageErrorListener implements Response.ErrorListener {
    final int page;
    final MumTopicLoader loader;
    final boolean fromCache;

    PageErrorListener(MumTopicLoader loader, boolean fromCache, int page) {
        this.loader = loader;
        this.fromCache = fromCache;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Example: an error after a cached first page produces no callback at all.
        if (!fromCache)
            loader.dispatchResult(false, page, null);
    }
}
