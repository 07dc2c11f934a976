/*
 * Callback for an association list request: one method for the list alone, one for the list
 * together with friend data, each with a success flag.
 */
package com.obraren.xmaili.module.association.list.view;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

public interface AssociationListCallback {
    void onListLoaded(boolean success, AssociationListBean listBean);
    void onListLoadedWithFriends(boolean success, AssociationListBean listBean, FriendVosBean friendVosBean);
}
