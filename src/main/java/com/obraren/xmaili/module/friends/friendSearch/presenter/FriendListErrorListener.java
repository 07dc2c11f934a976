/*
 * Volley error listener for the friend API request: any failure is reported to the view as a null
 * list, which the screen then shows as an empty result.
 */
package com.obraren.xmaili.module.friends.friendSearch.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FriendListErrorListener implements Response.ErrorListener {
  FriendListErrorListener(final FriendSearchRequester presenter) {
    mPresenter = presenter;
  }

  final FriendSearchRequester mPresenter;

  @Override
  public void onErrorResponse(final VolleyError error) {
    mPresenter.mView.onFriendsLoaded(null);
  }
}
