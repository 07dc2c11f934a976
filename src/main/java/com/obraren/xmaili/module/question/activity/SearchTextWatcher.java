package com.obraren.xmaili.module.question.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Runs on every edit. Blank input brings back the group list; anything else starts a search.
 */
class SearchTextWatcher implements TextWatcher {

    final QAListActivity activity;

    SearchTextWatcher(QAListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty. The query is sent trimmed, with one request per
        // change and no debounce; only the answer to the latest one is shown.
        String keyword = activity.mSearchEditTv.getText().toString();
        if(TextUtils.isEmpty(keyword.trim())) {
            activity.presenter.cancelSearch();
            activity.mScrollviewQa.setVisibility(View.VISIBLE);
            activity.mListQuestionRelevance.setVisibility(View.INVISIBLE);
            activity.mSearchEmptyLayout.setVisibility(View.INVISIBLE);
        }else {
            activity.presenter.loadQuestions(keyword.trim());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
