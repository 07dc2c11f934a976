/*
 * On any network failure of a keyword suggestion request, clears the suggestions shown in the
 * presenter's view, whatever the error.
 */
package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RecommendErrorListener implements Response.ErrorListener{

    final SearchRecommendPresenter presenter;

    RecommendErrorListener(SearchRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.view.clearSuggestions();
    }
}
