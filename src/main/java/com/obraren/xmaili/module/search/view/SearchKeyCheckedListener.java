/*
 * Copies the toggle's checked state into the layout's tmallOnly flag and reruns the search with
 * the layout's current keyword.
 */
package com.obraren.xmaili.module.search.view;

import android.widget.CompoundButton;

class SearchKeyCheckedListener implements CompoundButton.OnCheckedChangeListener  {
    final  SearchKeyLayout layout;

    SearchKeyCheckedListener(SearchKeyLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two branches differ only in the flag value, which is set before the search runs.
        if (isChecked) {
            layout.tmallOnly = true;
            layout.search(layout.keyword, false);
        } else {
            layout.tmallOnly = false;
            layout.search(layout.keyword, false);
        }
    }
}
