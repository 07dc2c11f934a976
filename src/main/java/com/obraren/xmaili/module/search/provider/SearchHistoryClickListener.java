/*
 * Click handler for a search history row. When the row is tapped, it posts a SearchKeywordEvent of
 * type SEARCH with the stored term to the default EventBus, so the same search runs again.
 */
package com.obraren.xmaili.module.search.provider;

import android.view.View;

import com.obraren.xmaili.business.c.SearchKeywordEvent;

import org.greenrobot.eventbus.EventBus;

class SearchHistoryClickListener implements View.OnClickListener {

    final SearchHistoryHolder holder;
    final String content;

    SearchHistoryClickListener(SearchHistoryHolder holder, String content) {
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new SearchKeywordEvent(SearchKeywordEvent.SEARCH, content));
    }
}
