/*
 * Reads the presenter's search history and pushes it to the suggestion view; the presenter posts
 * this task to the UI thread.
 */
package com.obraren.xmaili.module.search.presenter;

class RecommendUpdateTask implements Runnable{

    final SearchRecommendPresenter presenter;

    RecommendUpdateTask(SearchRecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.showHistory(presenter.history.getHistory());
    }
}
