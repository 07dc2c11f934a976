package com.obraren.xmaili.module.association.members;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obraren.xmaili.module.association.members.friendloader.FriendListLoader;

/**
 * Turns a load-more gesture into a loader request for the member page the activity expects next.
 */
class MembersLoadMoreListener implements OnLoadMoreListener {
    final AssociationMembersActivity activity;
    final FriendListLoader presenter;

    MembersLoadMoreListener(AssociationMembersActivity activity, FriendListLoader presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageIndex is read at gesture time, so the request follows the last successful page; for
        // example, it asks for page 2 after the first page has loaded.
        presenter.loadFriends(activity.associationId, activity.pageIndex, 20);
    }
}
