/*
 * Shows a keyword list for a given text only if that text still equals the trimmed input, so
 * results for an outdated query are discarded.
 */
package com.obraren.xmaili.module.search.view;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

class UpdateKeywordsRunnable implements Runnable  {
    final  SearchKeyLayout layout;
    final  String text;
    final  List keywords;

    UpdateKeywordsRunnable(SearchKeyLayout layout, String text, List keywords) {
        this.layout = layout;
        this.text = text;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        // For example, with a list computed for "sh" while the field now reads "shoe", nothing
        // changes.
        if (TextUtils.equals(text, layout.mInputKey.getText().toString().trim())) {
            layout.mKeywordRecyclerView.setVisibility(View.VISIBLE);
            layout.mViewTitleLine.setVisibility(View.VISIBLE);
            layout.keywordAdapter.updateData(keywords, text);
        }
    }
}
