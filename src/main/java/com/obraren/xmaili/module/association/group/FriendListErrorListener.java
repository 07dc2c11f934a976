/*
 * On a failed friend list request, steps the shared request bean's page back by one, so the next
 * loadNextPage asks for the same page again.
 */
package com.obraren.xmaili.module.association.group;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;

class FriendListErrorListener implements Response.ErrorListener {
    final FriendListPresenter presenter;
    final FriendRequestBean request;

    FriendListErrorListener(FriendListPresenter owner, FriendRequestBean friendRequestBean) {
        presenter = owner;
        request = friendRequestBean;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Page 1 is never lowered; a failed page 3 leaves page 2, and the next load asks for 3
        // again.
        if (request.getPageNum() > 1) request.setPageNum(request.getPageNum() - 1);
    }
}
