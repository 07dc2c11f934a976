/*
 * Drives the search suggestion view: typed text is sent to SearchApi for keyword suggestions, and
 * recent terms come from SearchHistoryStore and are shown on the UI thread. keyword holds the
 * latest text so that replies for older text are dropped by their listener, and enabled decides
 * whether suggestions may be shown. onDestroy drops the view and the history store.
 */
package com.obraren.xmaili.module.search.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.SearchApi;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.search.data.SearchHistoryStore;
import com.obraren.xmaili.module.search.view.SearchSuggestionView;

public class SearchRecommendPresenter implements PresenterLifecycle {

    SearchSuggestionView view;
    SearchHistoryStore history;
    private SearchApi apiClient;
    String keyword;
    boolean enabled = true;

    public SearchRecommendPresenter(final Context context, SearchSuggestionView view) {
        this.view = view;
        history = new SearchHistoryStore(context.getApplicationContext());
        apiClient = new SearchApi(context.getApplicationContext());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onCreate() {
        // no op
    }

    @Override
    public void onResume() {
        // no op
    }

    @Override
    public void onDestroy() {
        this.view = null;
        this.history = null;
    }

    public void loadHistory() {
        TaskRunner.runInUiThread(new RecommendUpdateTask(this));
    }

    public void search(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Set before the request so that a reply can be matched against the newest text while
        // earlier requests are still pending.
        keyword = text;
        try {
            apiClient.getSearchKeywords(text, new RecommendResponseListener(this, text), new RecommendErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveHistory(boolean clear, String keyword) {
        if (clear) {
            history.clearHistory();
        } else {
            history.addHistory(keyword);
        }
        // The history view is refreshed after each add or clear so that it shows the stored list.
        loadHistory();
    }
}
