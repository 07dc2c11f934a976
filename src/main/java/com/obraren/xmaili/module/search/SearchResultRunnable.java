/*
 * Applies the first page of a new search. It hides the loading overlay, replaces the item list,
 * and then either updates paging or shows the empty state.
 */
package com.obraren.xmaili.module.search;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;

import java.util.List;

class SearchResultRunnable implements Runnable {
    final SearchActivity activity;
    final List data;

    SearchResultRunnable(SearchActivity activity, List data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.mFlLoading.setVisibility(View.GONE);
        activity.items.clear();
        if (data != null && data.size() > 0) {
            activity.items.addAll(data);

            // A short first page is the whole result.
            if (data.size() < activity.mSearchKeyLayout.getPageSize()) {
                activity.updateFooter(true);
                activity.mSmartRefreshLayout.setEnableLoadMore(false);
            }

            // Paging moves on only after a non-empty page. With a page size of 20 and 12 results,
            // load-more is switched off and the page still advances.
            activity.mSearchKeyLayout.nextPage();
        } else if (activity.mSearchKeyLayout.isFirstPage()) {
            activity.mMultipleStatusView.showEmpty(
                    R.layout.business_list_empty_view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
            // Returning here skips setItems, so the adapter keeps its previous copy while the
            // empty layout is shown.
            return;
        }
        activity.productAdapter.setItems(activity.items);
    }
}
