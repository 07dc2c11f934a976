/*
 * Handles one friend list response for the request bean it was built with. It parses the whole
 * body with fastjson, stores and reports the friends, caches the raw response when it is the
 * undated first page of type 1, and saves and shows the total count. When the page cannot be used,
 * the bean's page is lowered by one, never below 1, so the next page load asks for it again.
 */
package com.obraren.xmaili.module.association.group;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendListResultBean;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class FriendListResponseListener implements Response.Listener<JSONObject> {
    final FriendListPresenter presenter;
    final FriendRequestBean request;

    FriendListResponseListener(FriendListPresenter owner, FriendRequestBean friendRequestBean) {
        presenter = owner;
        request = friendRequestBean;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtils.logJson(response.toString());
            FriendListResultBean bean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), FriendListResultBean.class);
            int type = request.getType();
            // No result object: the page is rolled back and the count is not updated.
            if (bean.getResult() == null) {
                if (request.getPageNum() > 1) request.setPageNum(request.getPageNum() - 1);
                return;
            }
            ArrayList<FriendVoBean> friends = bean.getResult().getFriendVos();
            // On a later page, a result with no list rolls the page back and calls the view's
            // initTitle; on page 1 nothing is stored or reported.
            if (friends == null) {
                if (request.getPageNum() > 1) {
                    request.setPageNum(request.getPageNum() - 1);
                    presenter.view.initTitle();
                }
            } else {
                presenter.storeResult(request, bean.getResult().getFriendVos());
                presenter.view.onFriendListsLoaded(type, presenter.listMap);

                // Only a non-empty, undated page 1 of type 1 is cached, which is what
                // CacheLoadTask reads back as page 1 of type 1.
                if (friends.size() > 0 && TextUtils.isEmpty(request.getSearchTime()) && request.getPageNum() == 1 && request.getType() == 1) {
                    presenter.cache.saveData(response.toString());
                }
            }
            // Reached whether or not the list was null, so the count is saved and shown from any
            // result object.
            presenter.cache.saveNavValue(type, bean.getResult().getTotalCount());
            presenter.view.onCountUpdated(type, bean.getResult().getTotalCount());
        } catch (Exception e) {
            if (request.getPageNum() > 1) request.setPageNum(request.getPageNum() - 1);
        }
    }
}
