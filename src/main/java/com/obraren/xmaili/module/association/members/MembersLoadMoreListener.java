package com.obraren.xmaili.module.association.members;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;
import com.obraren.xmaili.module.association.members.friendloader.FriendListLoader;

/**
 * Reads activity.pageIndex at each call, so the activity's current value decides which page of 20
 * comes next.
 */
class MembersLoadMoreListener implements b {
    final AssociationMembersActivity activity;
    final FriendListLoader presenter;

    MembersLoadMoreListener(AssociationMembersActivity activity, FriendListLoader presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void a(l refreshlayout) {
        presenter.loadFriends(activity.associationId, activity.pageIndex, 20);
    }
}
