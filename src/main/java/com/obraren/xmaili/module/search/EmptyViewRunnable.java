/*
 * Sets the activity's empty-data view to VISIBLE or GONE, using the flag fixed when the runnable
 * was built.
 */
package com.obraren.xmaili.module.search;

import android.view.View;

class EmptyViewRunnable implements Runnable {
    final SearchActivity activity;
    final boolean visible;

    EmptyViewRunnable(SearchActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // The field is null after the view binding is unbound, so a run that comes later does
        // nothing.
        if (activity.mEmptyDataView != null) {
            activity.mEmptyDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
