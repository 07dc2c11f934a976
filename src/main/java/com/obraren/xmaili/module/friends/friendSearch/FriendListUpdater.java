/*
 * Runnable that applies a search result to FriendSearchActivity: a null list becomes an empty one,
 * the empty-data view is shown only when there are no entries, and the adapter receives the list.
 */
package com.obraren.xmaili.module.friends.friendSearch;

import android.view.View;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;

import java.util.ArrayList;

class FriendListUpdater implements Runnable {
  FriendListUpdater(final FriendSearchActivity activity, final ArrayList list) {
    mActivity = activity;
    mList = list;
  }

  final FriendSearchActivity mActivity;

  final ArrayList mList;

  @Override
  public void run() {
    // Both error listeners deliver null, so a failed request reaches this point as an empty
    // result.
    ArrayList<FriendVoBean> friends = (mList != null) ? mList : new ArrayList<FriendVoBean>();
    mActivity.mRlEmptyDataView.setVisibility(View.GONE);
    if (friends.size() == 0) {
      this.mActivity.mRlEmptyDataView.setVisibility(View.VISIBLE);
    }
    if (mActivity.mAdapter != null) {
      this.mActivity.mAdapter.setFriends(friends);
    }
  }
}
