package com.obraren.xmaili.module.association.members;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;
import com.obraren.xmaili.module.association.members.friendloader.FriendListLoader;

/**
 * Pull-to-refresh always reloads page 1 with 20 items, whatever pageIndex holds.
 */
class MembersRefreshListener implements d {
    final AssociationMembersActivity activity;
    final FriendListLoader presenter;

    MembersRefreshListener(AssociationMembersActivity activity, FriendListLoader presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void b(l refreshlayout) {
        presenter.loadFriends(activity.associationId, 1, 20);
    }
}
