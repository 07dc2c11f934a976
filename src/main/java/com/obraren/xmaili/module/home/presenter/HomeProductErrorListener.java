/*
 * Volley error callback for a product page request. It reports failure with a null list, keeping
 * the page so delivery still chooses between showProducts and showMoreProducts.
 */
package com.obraren.xmaili.module.home.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeProductErrorListener implements Response.ErrorListener {

    final HomePresenter presenter;
    final int page;

    HomeProductErrorListener(HomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.deliverProducts(false, page, null);
    }
}
