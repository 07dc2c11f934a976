/*
 * Volley success callback for the group list. It parses the response's "result" field with
 * fastjson into group beans and hands them to the presenter, which delivers them on the UI thread.
 */
package com.obraren.xmaili.module.question.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.module.question.model.QAGroupBean;

import java.util.List;

import org.json.JSONObject;

class GroupsResponseListener implements Response.Listener<JSONObject> {

    final QuestionPresenter presenter;

    GroupsResponseListener(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Stops work early after onDestroy. GroupsDeliverTask checks again on the UI thread,
        // because destruction can happen between the two.
        if(presenter.destroyed) return;
        String data = response.optString("result");
        List<QAGroupBean> beans = JSON.parseArray(data, QAGroupBean.class);
        presenter.deliverGroups(beans);
    }
}
