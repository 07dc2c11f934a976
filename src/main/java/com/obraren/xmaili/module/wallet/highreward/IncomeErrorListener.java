package com.obraren.xmaili.module.wallet.highreward;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IncomeErrorListener implements Response.ErrorListener {

    final HighRewardPresenter presenter;
    IncomeErrorListener(HighRewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The page bump is undone so the next loadMore asks for the same page again.
        if (presenter.page != 1) {
            presenter.page -= 1;
        }
        // The error state replaces the screen only when nothing has loaded yet, so an existing
        // list stays visible.
        if (presenter.view != null && presenter.incomeList == null) {
            presenter.view.showError();
            presenter.view.hideLoading();
        }
    }

}
