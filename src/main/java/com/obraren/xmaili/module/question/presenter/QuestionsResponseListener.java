/*
 * Volley success callback for a keyword search. The answer arrives as groups, and the questions of
 * all groups are merged, in order, into one list for the presenter.
 */
package com.obraren.xmaili.module.question.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.module.question.model.QAGroupBean;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class QuestionsResponseListener implements Response.Listener<JSONObject> {

    final QuestionPresenter presenter;
    final String keyword;

    QuestionsResponseListener(QuestionPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Drops the answer after onDestroy, or when another keyword was searched since. After
        // cancelSearch the field is null and equals(null) is false, so every pending answer is
        // dropped.
        if(presenter.destroyed || !keyword.equals(presenter.searchKeyword)) return;
        String data = response.optString("result");
        List<QAGroupBean> beans = JSON.parseArray(data, QAGroupBean.class);
        // Stays null when parsing yields no groups, so an empty answer reaches the view as null,
        // the same as an error.
        List<QAQuestionBean> result = null;
        if (beans != null && beans.size() > 0) {
            result = new ArrayList<>();
            for (QAGroupBean temp : beans) {
                result.addAll(temp.getModelList());
            }
        }
        presenter.deliverQuestions(result);
    }
}
