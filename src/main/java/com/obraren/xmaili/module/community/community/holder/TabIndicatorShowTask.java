/*
 * Runnable that puts a CommunityTabItemView in its selected state, the exact opposite of
 * TabIndicatorHideTask: the indicator and mTvTab are shown and mTvSelectTab is gone.
 */
package com.obraren.xmaili.module.community.community.holder;

import android.view.View;

class TabIndicatorShowTask implements Runnable {

    final CommunityTabItemView view;

    TabIndicatorShowTask(CommunityTabItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.mViewIndicator.setVisibility(View.VISIBLE);
        view.mTvTab.setVisibility(View.VISIBLE);
        view.mTvSelectTab.setVisibility(View.GONE);
    }
}
