/*
 * Handles a failed rebate page request by reporting failure only when no cached list was shown
 * first; after a cache hit the error is dropped and the cached items stay on screen.
 */
package com.obraren.xmaili.module.topic.superRebate.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CacheErrorListener implements Response.ErrorListener {

    final RebatePresenter presenter;

    final boolean cacheMissed;

    final int page;

    CacheErrorListener(RebatePresenter presenter, boolean cacheMissed, int page) {
        this.presenter = presenter;
        this.cacheMissed = cacheMissed;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (cacheMissed) {
            presenter.notifyResult(false, page, null);
        }
    }
}
