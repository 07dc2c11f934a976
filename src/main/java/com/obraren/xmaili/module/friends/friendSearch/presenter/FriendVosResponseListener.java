/*
 * Volley success listener for the association API: only the "result" field of the response is
 * parsed into FriendVosBean, and its friendVos list goes to the view. If that field yields no bean
 * or no list, the view is not called.
 */
package com.obraren.xmaili.module.friends.friendSearch.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

import org.json.JSONObject;

class FriendVosResponseListener implements Response.Listener<JSONObject> {
  FriendVosResponseListener(final FriendSearchRequester presenter) {
    mPresenter = presenter;
  }

  final FriendSearchRequester mPresenter;

  @Override
  public void onResponse(final JSONObject response) {
    FriendVosBean result = JSON.parseObject(response.optString("result"), FriendVosBean.class);
    if (result != null && result.getFriendVos() != null) {
      mPresenter.mView.onFriendsLoaded(result.getFriendVos());
    }
  }
}
