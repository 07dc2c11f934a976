package com.obraren.xmaili.module.income.presenter;

import com.android.volley.VolleyError;

class IncomeErrorListener implements com.android.volley.Response.ErrorListener {
    final IncomePresenter presenter;
    final int page;

    IncomeErrorListener(IncomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.page == 1) {
            this.presenter.view.hideLoading();
            this.presenter.view.showError();
        } else {
            // A failed later page ends the load-more and is asked for again by the next one.
            this.presenter.view.hideLoading();
            this.presenter.view.setCurrentPage(this.page - 1);
        }

    }
}
