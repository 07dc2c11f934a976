/*
 * Success callback for the remove request that settleSelected sends.
 */
package com.obraren.xmaili.module.income.presenter;

import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

class ReloadListener implements com.android.volley.Response.Listener<JSONObject> {
    final IncomePresenter presenter;

    ReloadListener(IncomePresenter presenter) {
        this.presenter = presenter;
    }

    // Reloads the first page.
    @Override
    public void onResponse(JSONObject response) {
        LogUtils.log(response.toString());
        // Resetting the page before the request keeps later load-more steps counting from 1.
        this.presenter.view.setCurrentPage(1);
        this.presenter.requestPage(1);
    }
}
