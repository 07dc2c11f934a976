/*
 * Starts friend-list requests through FriendApi, giving each its own success and error listener
 * that hold that request, so each response reaches the right tab with the right page. loadAll
 * starts the friends and teams loads together, while later pages and date filters come through
 * requestFriends.
 */
package com.obraren.xmaili.module.friends.friendList.presenter;

import android.content.Context;

import com.obraren.xmaili.business.net.api.FriendApi;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.module.friends.friendList.view.FriendListView;

import org.json.JSONException;

public class FriendListPresenter {
    private Context context;
    /**
     * Package-private so the listeners in this package can call back to the view.
     */
    FriendListView view;
    private FriendApi requester;

    public FriendListPresenter(Context context, FriendListView view) {
        this.context = context;
        this.view = view;
        requester = new FriendApi(context);
    }

    /**
     * Loads the friends tab (TYPE_FRIENDS) and the teams tab (TYPE_TEAM) as two independent
     * requests.
     */
    public void loadAll() {
        this.requestFriends(new FriendRequestBean(FriendRequestBean.TYPE_FRIENDS));
        this.requestFriends(new FriendRequestBean(FriendRequestBean.TYPE_TEAM));
    }

    public void requestFriends(FriendRequestBean request) {
        try {
            requester.getFriends(request, new FriendListSuccessListener(this, request),
                    new FriendListErrorListener(this, request));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
