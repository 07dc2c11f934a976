/*
 * Callback contract through which a friend search hands back its loaded list of friend records.
 */
package com.obraren.xmaili.module.friends.friendSearch.callback;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;

import java.util.ArrayList;

public interface FriendSearchCallback {

    void onFriendsLoaded(ArrayList<FriendVoBean> friendsList);

}
