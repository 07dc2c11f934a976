/*
 * Opens the detail page for a tapped row of the search results list, passing that row's question
 * as a Parcelable extra.
 */
package com.obraren.xmaili.module.question.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

class QAItemClickListener implements AdapterView.OnItemClickListener {

    final QAListActivity activity;

    QAItemClickListener(QAListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current list, so this depends on the adapter still
        // holding the list that was on screen when the tap happened.
        QAQuestionBean question = (QAQuestionBean) activity.questionAdapter.getItem(position);
        ARouter.getInstance().build("/question/QuestionDetailPage")
                .withParcelable(QADetailActivity.INTENT_QUESTION, question)
                .navigation();
    }
}
