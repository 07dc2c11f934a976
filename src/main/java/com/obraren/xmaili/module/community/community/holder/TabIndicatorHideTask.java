/*
 * Runnable that puts a CommunityTabItemView in its unselected state. Only mTvSelectTab stays
 * visible, and the indicator and mTvTab are GONE, so they take no layout space.
 */
package com.obraren.xmaili.module.community.community.holder;

import android.view.View;

class TabIndicatorHideTask implements Runnable {

    final CommunityTabItemView view;

    TabIndicatorHideTask(CommunityTabItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.mViewIndicator.setVisibility(View.GONE);
        view.mTvSelectTab.setVisibility(View.VISIBLE);
        view.mTvTab.setVisibility(View.GONE);
    }
}
