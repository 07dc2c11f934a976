/*
 * Runnable that hides the layout's keyword list and its title line when run.
 */
package com.obraren.xmaili.module.search.view;

import android.view.View;

class HideKeywordsRunnable implements Runnable   {
    final  SearchKeyLayout layout;

    HideKeywordsRunnable(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.mKeywordRecyclerView.setVisibility(View.GONE);
        layout.mViewTitleLine.setVisibility(View.GONE);
    }
}
