/*
 * The question presenter's delivery tasks call these methods on the UI thread. Either list may be
 * null for an error or an empty answer.
 */
package com.obraren.xmaili.module.question.view;

import com.obraren.xmaili.module.question.model.QAGroupBean;
import com.obraren.xmaili.module.question.model.QAQuestionBean;

import java.util.List;

public interface QuestionListView {

    void showGroups(List<QAGroupBean> list);

    void showQuestions(List<QAQuestionBean> list);
}
