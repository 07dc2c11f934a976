/*
 * Volley error callback for the module list request. Only a non-refresh request reports failure
 * through deliverHomeData. A failed refresh request is ignored, leaving the cached modules already
 * on screen.
 */
package com.obraren.xmaili.module.home.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeDataErrorListener implements Response.ErrorListener {

    final HomePresenter presenter;
    final boolean refresh;

    HomeDataErrorListener(HomePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!refresh) {
            presenter.deliverHomeData(false, null);
        }
    }
}
