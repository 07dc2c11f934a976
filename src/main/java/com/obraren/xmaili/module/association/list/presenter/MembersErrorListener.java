/*
 * Reports a failed member request to the presenter together with the already loaded association
 * list. The view then gets a failure flag, the list data and no members.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

class MembersErrorListener implements Response.ErrorListener {

    final AssociationListPresenter presenter;
    final AssociationListBean bean;

    MembersErrorListener(AssociationListPresenter presenter, AssociationListBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.presenter.notifyMembersLoaded(false, bean, null);
    }
}
