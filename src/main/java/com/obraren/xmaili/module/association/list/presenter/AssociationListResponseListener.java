/*
 * Parses the "result" field of the list response and picks the next step. A null parse is a
 * failure. A count of exactly one starts a member request for that association. Any other count
 * delivers the list straight away.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

import org.json.JSONObject;

/**
 * <p>列表响应</p>
 */
class AssociationListResponseListener implements Response.Listener<JSONObject> {

    final AssociationListPresenter presenter;

    AssociationListResponseListener(AssociationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        AssociationListBean bean = JSON.parseObject(jsonObject.optString("result"), AssociationListBean.class);
        if (bean == null) {
            this.presenter.notifyListLoaded(false, null);
            return;
        }
        if (bean.getAssocationCount() == 1) {
            // Assumes the list holds at least one entry whenever the count is 1, and uses the
            // first entry's id.
            this.presenter.loadMembers(bean.getList().get(0).getAssociationId(), bean);
        } else {
            this.presenter.notifyListLoaded(true, bean);
        }
    }
}
