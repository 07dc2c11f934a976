/*
 * Builds the keyword recommendation dialog and shows it through the activity's support fragment
 * manager.
 */
package com.obraren.xmaili.module.search;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;

class ShowRecommendRunnable implements Runnable {
    final SearchActivity activity;
    final String keyword;

    ShowRecommendRunnable(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // The dialog uses the full screen height, zero margin and setOutCancel(false); the keyword
        // travels in the fragment arguments.
        SearchRecommendFragment.newInstance(keyword)
                .setLayoutRes(R.layout.dialog_search_recommend)
                .setListener(new RecommendDialogBinder(this))
                .setMargin(0)
                .setHeight(ScreenUtils.getScreenHeight())
                .setOutCancel(false)
                .show(activity.getSupportFragmentManager());
    }
}
