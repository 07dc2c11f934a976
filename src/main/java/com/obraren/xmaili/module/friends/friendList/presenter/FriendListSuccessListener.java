package com.obraren.xmaili.module.friends.friendList.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendListResultBean;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;

import org.json.JSONObject;

class FriendListSuccessListener implements Response.Listener<JSONObject> {
    final FriendListPresenter presenter;
    final FriendRequestBean request;

    FriendListSuccessListener(FriendListPresenter presenter, FriendRequestBean request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Converts the response back to text so that fastjson can map it onto the result bean.
        FriendListResultBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(),
                FriendListResultBean.class);
        // With no result object or no list the view gets a null list, as on an error, so a
        // load-more still finishes; with no result object it gets no count either.
        if (bean.getResult() == null || bean.getResult().getFriendVos() == null) {
            new FriendListErrorListener(presenter, request).onErrorResponse(null);
        }
        if( bean.getResult() != null ) {
            if (bean.getResult().getFriendVos() != null) {
                // Page 1 replaces the tab's list, and any later page appends to it. Types other
                // than TYPE_FRIENDS and TYPE_TEAM deliver no list.
                if (request.getType() == FriendRequestBean.TYPE_FRIENDS) {
                    presenter.view.onFriendsLoaded(bean.getResult().getFriendVos(),
                            !(request.getPageNum() == 1));
                }
                if (request.getType() == FriendRequestBean.TYPE_TEAM) {
                    presenter.view.onTeamsLoaded(bean.getResult().getFriendVos(),
                            !(request.getPageNum() == 1));
                }
            }
            // A total of 0 is never forwarded, so the tab keeps whatever count it showed before.
            if( bean.getResult().getTotalCount() != 0 ) presenter.view.onTabCountsLoaded(
                    request.getType(), bean.getResult().getTotalCount()
            );
        }
    }
}
