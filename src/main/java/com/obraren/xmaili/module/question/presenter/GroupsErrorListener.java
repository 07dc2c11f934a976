/*
 * Volley error callback for the group list request. Any error becomes a null delivery, so the view
 * always hears back, through the same UI-thread path as a success.
 */
package com.obraren.xmaili.module.question.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GroupsErrorListener implements Response.ErrorListener {

    final QuestionPresenter presenter;

    GroupsErrorListener(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.deliverGroups(null);
    }
}
