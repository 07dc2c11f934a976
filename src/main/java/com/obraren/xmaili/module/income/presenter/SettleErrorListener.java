/*
 * Error callback for the remove request from settleSelected. It only resets the view's page to 1
 * and logs the error.
 */
package com.obraren.xmaili.module.income.presenter;

import com.android.volley.VolleyError;
import com.obraren.xmaili.business.utils.LogUtils;

class SettleErrorListener implements com.android.volley.Response.ErrorListener {
    final IncomePresenter presenter;

    SettleErrorListener(IncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The products already removed from the local list stay off the list.
        this.presenter.view.setCurrentPage(1);
        LogUtils.log(error.getMessage());
    }
}
