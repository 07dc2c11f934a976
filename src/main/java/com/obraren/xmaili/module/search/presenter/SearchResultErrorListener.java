/*
 * Ignores failures of the clipboard-triggered search, so the product list view is left as it was.
 */
package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchResultErrorListener implements Response.ErrorListener{

    final SearchResultPresenter presenter;

    SearchResultErrorListener(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
