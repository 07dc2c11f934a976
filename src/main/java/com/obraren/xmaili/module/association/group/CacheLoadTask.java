/*
 * Shows cached data first, then starts the network loads. Cached JSON, when present, is stored as
 * page 1 of type 1 and sent to the view, followed by the cached counts for types 1 to 3.
 */
package com.obraren.xmaili.module.association.group;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.xmaili.business.net.bean.friend.FriendListResultBean;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;

class CacheLoadTask implements Runnable {
    final FriendListPresenter presenter;

    CacheLoadTask(FriendListPresenter owner) {
        presenter = owner;
    }

    @Override
    public void run() {
        try {
            String json = presenter.cache.getData();
            if (!TextUtils.isEmpty(json)) {
                FriendListResultBean fromJson = JSONObject.parseObject(json, FriendListResultBean.class);
                // A new bean for type 1 has page 1, so storeResult replaces the type 1 list rather
                // than appending to it.
                presenter.storeResult(new FriendRequestBean(1), fromJson.getResult().getFriendVos());
                presenter.view.onFriendListsLoaded(1, presenter.listMap);
            }
            for (int i = 1; i <= 3; i++) {
                presenter.view.onCountUpdated(i, presenter.cache.getNavValue(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            presenter.requestPage(1);
            presenter.requestPage(2);
            presenter.loadAssociations();
        }
    }
}
