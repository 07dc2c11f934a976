/*
 * UI-thread task that stores a friends page in the activity's friendsProvider and redraws the list
 * only while the friends tab is showing.
 */
package com.obraren.xmaili.module.friends.friendList;

import java.util.ArrayList;

class FriendsUpdateTask implements Runnable {

    final FriendListActivity activity;
    final ArrayList items;
    final boolean loadMore;

    FriendsUpdateTask(FriendListActivity activity, ArrayList items, boolean loadMore) {
        this.activity = activity;
        this.items = items;
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        ArrayList friends;

        if (items != null) { //真实可用数据
            friends = items;
        } else {
            friends = new ArrayList<>(); //空数据
        }

        if (loadMore) {
            // A page with fewer than 10 rows ends paging: e.g. 7 rows set has-more to false, while
            // exactly 10 rows keep it true.
            activity.friendsProvider.setHasMore(friends.size() >= 10);
            activity.friendsProvider.getFriends().addAll(friends);

            // Only the append path ends the load-more animation.
            activity.mSmartRefreshLayout.finishLoadMore();
        } else {
            // A first page replaces the stored rows, and clearing first also empties the old list
            // object. has-more is left as it was.
            activity.friendsProvider.getFriends().clear();
            activity.friendsProvider.setFriends(friends);
        }

        // Rows for a hidden tab are only stored; they appear on the next switch to that tab.
        if (activity.isFriendTab) {
            activity.refreshList(activity.friendsProvider.getFriends());
        }
    }
}
