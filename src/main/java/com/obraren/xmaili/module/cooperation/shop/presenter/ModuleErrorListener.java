package com.obraren.xmaili.module.cooperation.shop.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ModuleErrorListener implements Response.ErrorListener {

    final MallModulePresenter presenter;

    ModuleErrorListener(MallModulePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failed request changes nothing. The view keeps any cached modules, and the cache stays as
     * it was.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
