/*
 * Search view callback for FriendSearchActivity: clearing empties the list and hides the
 * empty-data view, and each search clears the list before it may query.
 */
package com.obraren.xmaili.module.friends.friendSearch;

import android.view.View;

import com.obraren.xmaili.base.view.search.SearchCallback;

class SearchTextListener extends SearchCallback {
  SearchTextListener(final FriendSearchActivity searchActivity) {
    activity = searchActivity;
  }

  final FriendSearchActivity activity;

  @Override
  public void onClear() {
    activity.mRlEmptyDataView.setVisibility(View.GONE);
    activity.mAdapter.clear();
  }

  @Override
  public void onSearch(String phone) {
    // The list is cleared before the length check, so input of any other length leaves an empty
    // list and sends no request.
    activity.mAdapter.clear();
    // only complete 11-digit phone numbers are searched
    if (phone.length() == 11) {
      this.activity.searchByPhone(phone);
    }
  }
}
