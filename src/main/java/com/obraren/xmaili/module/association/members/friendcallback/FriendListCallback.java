/*
 * Reports member-list page results, with first and later pages kept apart, each with a success
 * flag and bean.
 */
package com.obraren.xmaili.module.association.members.friendcallback;

import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

public interface FriendListCallback {
    void onFirstPageLoaded(boolean success, FriendVosBean bean);

    void onNextPageLoaded(boolean success, FriendVosBean bean);
}
