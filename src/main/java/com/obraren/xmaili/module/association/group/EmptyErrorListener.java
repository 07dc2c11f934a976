/*
 * Error callback for the association request; it takes the error and changes no state, so the view
 * keeps its earlier data.
 */
package com.obraren.xmaili.module.association.group;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    final FriendListPresenter presenter;

    EmptyErrorListener(FriendListPresenter owner) {
        presenter = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
