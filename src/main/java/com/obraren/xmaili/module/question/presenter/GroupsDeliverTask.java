/*
 * Runnable that passes a list of question groups, possibly null, to the presenter's view.
 */
package com.obraren.xmaili.module.question.presenter;

import java.util.List;

class GroupsDeliverTask implements Runnable {

    final QuestionPresenter presenter;
    final List groups;

    GroupsDeliverTask(QuestionPresenter presenter, List groups) {
        this.presenter = presenter;
        this.groups = groups;
    }

    @Override
    public void run() {
        // onDestroy nulls the view, so without this check a late delivery would throw.
        if(presenter.destroyed) return;
        presenter.view.showGroups(groups);
    }
}
