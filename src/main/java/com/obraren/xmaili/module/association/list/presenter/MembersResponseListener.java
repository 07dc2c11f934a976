/*
 * Parses the "result" field of a member response and hands it to the presenter as a success. It
 * sends it together with the association list that was captured when the member request started.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

import org.json.JSONObject;

/**
 * <p>成员响应</p>
 */
class MembersResponseListener implements Response.Listener<JSONObject> {

    final AssociationListPresenter presenter;
    final AssociationListBean bean;

    MembersResponseListener(AssociationListPresenter presenter, AssociationListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        FriendVosBean friends = JSON.parseObject(jsonObject.optString("result"), FriendVosBean.class);
        // Success is reported even when parsing yields null, so the view can receive success with
        // null friends.
        this.presenter.notifyMembersLoaded(true, bean, friends);
    }
}
