package com.obraren.xmaili.module.cooperation.shop.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ModuleErrorListener implements Response.ErrorListener {

    final MallModulePresenter presenter;

    ModuleErrorListener(MallModulePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view keeps any cached modules and the cache stays as it was; a view with nothing loaded
     * shows its empty state.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        presenter.deliverError();
    }
}
