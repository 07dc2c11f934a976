/*
 * Runnable that passes a list of questions, possibly null, to the presenter's view. It does
 * nothing once the presenter has been destroyed and its view cleared.
 */
package com.obraren.xmaili.module.question.presenter;

import java.util.List;

class QuestionsDeliverTask implements Runnable {

    final QuestionPresenter presenter;
    final List questions;

    QuestionsDeliverTask(QuestionPresenter presenter, List questions) {
        this.presenter = presenter;
        this.questions = questions;
    }

    @Override
    public void run() {
        if(presenter.destroyed) return;
        presenter.view.showQuestions(questions);
    }
}
