/*
 * Volley success listener for one member-list request. It parses the string under the response's
 * result key into a FriendVosBean with fastjson and reports success, with that bean, for its page.
 */
package com.obraren.xmaili.module.association.members.friendloader;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

import org.json.JSONObject;

class FriendSuccessListener implements Response.Listener<JSONObject> {
    final FriendListLoader owner;
    final int page;

    FriendSuccessListener(FriendListLoader owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        String result = response.optString("result");
        FriendVosBean bean = JSON.parseObject(result, FriendVosBean.class);

        owner.notifyResult(true, page, bean);
    }
}
