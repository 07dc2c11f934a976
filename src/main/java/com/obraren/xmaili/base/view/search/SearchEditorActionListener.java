package com.obraren.xmaili.base.view.search;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Turns editor actions in the search field into a search on the SearchView's callback with the
 * field's untrimmed text. Only action ids 3 and 0 are handled; others return false so default
 * handling continues.
 */
class SearchEditorActionListener
        implements TextView.OnEditorActionListener
{
    final SearchView searchView;

    SearchEditorActionListener(SearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        if ((actionId != 3) && (actionId != 0))
            return false;
        // Key-driven actions arrive for both key down and key up. Only the down event searches,
        // while the up event is still consumed by returning true.
        if ((event != null) && (event.getAction() != KeyEvent.ACTION_DOWN))
            return true;
        this.searchView.callback.onSearch(view.getText().toString());
        return true;
    }
}
