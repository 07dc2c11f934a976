/*
 * Volley error listener for one member-list request; it reports failure, with no bean, to the
 * loader for the page it was created with.
 */
package com.obraren.xmaili.module.association.members.friendloader;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FriendErrorListener implements Response.ErrorListener {
    final FriendListLoader owner;
    final int page;

    FriendErrorListener(FriendListLoader owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.notifyResult(false, page, null);
    }
}
