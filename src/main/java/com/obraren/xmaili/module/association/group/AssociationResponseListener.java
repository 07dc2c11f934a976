/*
 * Parses the association list from the response's "result" string with fastjson. It then reports
 * the total count and the bean to the view and saves the count in the cache, all under type 3, the
 * number the friend types 1 and 2 continue.
 */
package com.obraren.xmaili.module.association.group;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

import org.json.JSONObject;

class AssociationResponseListener implements Response.Listener<JSONObject> {
    final FriendListPresenter presenter;

    AssociationResponseListener(FriendListPresenter owner) {
        presenter = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            AssociationListBean bean = JSON.parseObject(response.optString("result"), AssociationListBean.class);
            // With no bean, the view and the cached count keep their earlier values.
            if (bean != null) {
                int totalCount = bean.getTotalCount();
                presenter.view.onCountUpdated(3, totalCount);
                presenter.view.onAssociationsLoaded(3, bean);
                presenter.cache.saveNavValue(3, totalCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
