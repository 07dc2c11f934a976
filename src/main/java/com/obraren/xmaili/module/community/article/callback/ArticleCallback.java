package com.obraren.xmaili.module.community.article.callback;

import java.util.ArrayList;

/**
 * What ArticlePresenter reports to the article page. Called from worker and Volley threads, so
 * implementations post view work to the UI thread.
 */
public interface ArticleCallback {

    /**
     * The whole sections list: [0] the mall modules (banners), [1] the articles. Either may be null.
     */
    void onDataLoaded(ArrayList<ArrayList> sections);

    /**
     * The title the server gives the article tab.
     */
    void onMessage(String msg);

    /**
     * Called when the first article page fails to load.
     */
    void showEmpty();
}
