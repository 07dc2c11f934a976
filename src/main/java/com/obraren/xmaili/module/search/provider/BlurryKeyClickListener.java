/*
 * Click handler for a keyword suggestion row built by SearchBlurryKeyHolder. When the row is
 * tapped, it posts a SearchKeywordEvent of type SEARCH with the row's content to the default
 * EventBus.
 */
package com.obraren.xmaili.module.search.provider;

import android.view.View;

import com.obraren.xmaili.business.c.SearchKeywordEvent;

import org.greenrobot.eventbus.EventBus;

class BlurryKeyClickListener implements View.OnClickListener {

    final SearchBlurryKeyHolder holder;
    
    final String content;

    BlurryKeyClickListener(SearchBlurryKeyHolder holder, String content) {
        this.holder = holder;
        this.content = content;
    }
    
    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new SearchKeywordEvent(SearchKeywordEvent.SEARCH, content));
    }
}
