/*
 * Callbacks the presenter and its listeners use to report counts, association lists, friend lists
 * and a title refresh. The int they pass is the request type, 1 to 3 in the calls shown, not a tab
 * position.
 */
package com.obraren.xmaili.module.association.group;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface GroupView {
    void onCountUpdated(int tab, int value);

    void onAssociationsLoaded(int tab, AssociationListBean bean);

    void onFriendListsLoaded(int tab, HashMap<Integer, ArrayList<FriendVoBean>> lists);

    void initTitle();
}
