package com.obraren.xmaili.module.question.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuestionsErrorListener implements Response.ErrorListener {

    final QuestionPresenter presenter;
    final String keyword;

    QuestionsErrorListener(QuestionPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors reach the view as null, the same as a search with no groups. A late
        // one, for a keyword that is no longer searched, is dropped.
        if (!keyword.equals(presenter.searchKeyword)) return;
        presenter.deliverQuestions(null);
    }
}
