package com.obraren.xmaili.module.association.members.friendcallback;

import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

/**
 * Receives page results. The bean is null whenever success is false.
 */
public interface FriendListCallback {
    void onSuccess(boolean success, FriendVosBean bean);

    void onFailure(boolean success, FriendVosBean bean);
}
