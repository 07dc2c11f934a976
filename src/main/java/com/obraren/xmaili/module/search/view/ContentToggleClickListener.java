/*
 * Returns the search screen from results to its guide when the input is tapped, showing the search
 * button and guide and hiding the no-data view and results.
 */
package com.obraren.xmaili.module.search.view;

import android.view.View;

class ContentToggleClickListener implements View.OnClickListener {

    final SearchKeyLayout layout;

    ContentToggleClickListener(SearchKeyLayout target) {
        layout = target;
    }

    @Override
    public void onClick(View v) {
        // Nothing changes unless the results area is showing.
        if(layout.mContent.getVisibility() == View.VISIBLE){
            layout.mSearchTextView.setVisibility(View.VISIBLE);
            layout.mGuideView.setVisibility(View.VISIBLE);
            layout.mNoDataView.setVisibility(View.GONE);

            layout.mContent.setVisibility(View.INVISIBLE);

        }
    }

}
