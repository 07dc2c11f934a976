/*
 * Handles a failed page request of a normal search by showing an empty first page with loading set
 * to true, or by appending an empty page.
 */
package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener{


    final SearchResultPresenter presenter;
    final boolean loadingMore;

    SearchErrorListener(SearchResultPresenter presenter) {
        this.presenter = presenter;
        // Copied now, because the presenter's flag is rewritten by the next search.
        this.loadingMore = presenter.loadingMore;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (presenter.view != null) {
            if (!loadingMore) {
                presenter.view.showProducts(null);
                presenter.view.setLoading(true);
            } else {
                presenter.view.appendProducts(null);
            }
        }
    }
}
