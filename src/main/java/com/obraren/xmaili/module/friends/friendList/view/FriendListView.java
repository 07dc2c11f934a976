/*
 * Callbacks for loaded lists, where add true appends a later page, and for a tab's total count.
 */
package com.obraren.xmaili.module.friends.friendList.view;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;

import java.util.ArrayList;

public interface FriendListView {
    void onTabCountsLoaded(int type, int count);
    void onFriendsLoaded(ArrayList<FriendVoBean> friendVo, boolean add);
    void onTeamsLoaded(ArrayList<FriendVoBean> teamVo, boolean add);
}
