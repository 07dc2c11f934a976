/*
 * Reports a failed association list request to the presenter as an unsuccessful result with no
 * list. The presenter forwards it to the view on the UI thread unless it has been destroyed.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * <p>列表错误</p>
 */
class AssociationListErrorListener implements Response.ErrorListener {

    final AssociationListPresenter presenter;

    AssociationListErrorListener(AssociationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.presenter.notifyListLoaded(false, null);
    }
}
