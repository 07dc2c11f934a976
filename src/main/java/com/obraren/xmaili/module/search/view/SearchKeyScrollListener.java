package com.obraren.xmaili.module.search.view;

import android.support.v7.widget.RecyclerView;

class SearchKeyScrollListener extends RecyclerView.OnScrollListener  {
    final  SearchKeyLayout layout;

    SearchKeyScrollListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires on every state change, idle included, and hides the keyboard through
        // onListScrolled. searchListener must be set before the list can scroll.
        layout.searchListener.onListScrolled();
    }
}
