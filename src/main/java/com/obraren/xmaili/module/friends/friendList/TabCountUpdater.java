/*
 * Writes a server total into one tab's provider and its tab label: type 1 updates the friends tab,
 * type 2 the teams tab, and any other value changes nothing.
 */
package com.obraren.xmaili.module.friends.friendList;

class TabCountUpdater implements Runnable {
    final FriendListActivity activity;
    final int type, count;

    TabCountUpdater(FriendListActivity activity, int type, int count) {
        this.activity = activity;
        this.type = type;
        this.count = count;
    }

    @Override
    public void run() {
        if (type == 1) {
            activity.friendsProvider.setCount(count);
            // A count of 12 shows as 我的好友(12).
            activity.mTvMyFriends.setText(String.format("我的好友(%d)", count));
        }
        if (type == 2) {
            activity.teamsProvider.setCount(count);
            activity.mTvMyTeams.setText(String.format("我的团队(%d)", count));
        }
    }
}
