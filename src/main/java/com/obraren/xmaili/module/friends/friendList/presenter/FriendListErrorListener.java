/*
 * Turns a failed friend-list request into a view callback with a null list for that request's tab,
 * so the view can finish loading; add is false for page 1 and true for any later page.
 */
package com.obraren.xmaili.module.friends.friendList.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;

class FriendListErrorListener implements Response.ErrorListener {
    final FriendListPresenter presenter;
    final FriendRequestBean request;

    FriendListErrorListener(FriendListPresenter presenter, FriendRequestBean request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A type other than TYPE_FRIENDS or TYPE_TEAM gets no callback.
        if (request.getType() == FriendRequestBean.TYPE_FRIENDS) {
            presenter.view.onFriendsLoaded(null,
                    !(request.getPageNum() == 1));
        }
        if (request.getType() == FriendRequestBean.TYPE_TEAM) {
            presenter.view.onTeamsLoaded(null,
                    !(request.getPageNum() == 1));
        }
    }
}
