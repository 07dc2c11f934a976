package com.obraren.xmaili.module.association.members;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obraren.xmaili.module.association.members.friendloader.FriendListLoader;

/**
 * Turns a pull-to-refresh gesture into a new loader request for the first member page of the
 * activity's association.
 */
class MembersRefreshListener implements OnRefreshListener {
    final AssociationMembersActivity activity;
    final FriendListLoader presenter;

    MembersRefreshListener(AssociationMembersActivity activity, FriendListLoader presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Always asks for page 1 with 20 rows; initViews turns refresh off, so this runs only when
        // refresh is enabled.
        presenter.loadFriends(activity.associationId, 1, 20);
    }
}
