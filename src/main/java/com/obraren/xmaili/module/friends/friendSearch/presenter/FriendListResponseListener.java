/*
 * Volley success listener for the friend API: it reparses the whole response with fastjson into
 * FriendListResultBean and passes result.friendVos to the view. If the nested result or its list
 * is missing, the view is not called, while the error path reports null.
 */
package com.obraren.xmaili.module.friends.friendSearch.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendListResultBean;

import org.json.JSONObject;

class FriendListResponseListener implements Response.Listener<JSONObject> {
  FriendListResponseListener(final FriendSearchRequester presenter) {
    mPresenter = presenter;
  }

  final FriendSearchRequester mPresenter;

  @Override
  public void onResponse(final JSONObject response) {
    FriendListResultBean result = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), FriendListResultBean.class);
    if (result.getResult() != null && result.getResult().getFriendVos() != null) {
      mPresenter.mView.onFriendsLoaded(result.getResult().getFriendVos());
    }
  }
}
