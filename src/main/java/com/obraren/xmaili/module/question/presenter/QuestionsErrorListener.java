package com.obraren.xmaili.module.question.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuestionsErrorListener implements Response.ErrorListener {

    final QuestionPresenter presenter;

    QuestionsErrorListener(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors reach the view as null, the same as a search with no groups.
        presenter.deliverQuestions(null);
    }
}
