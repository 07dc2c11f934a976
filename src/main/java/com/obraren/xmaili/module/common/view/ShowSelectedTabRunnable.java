/*
 * Shows the selected form of a tab: the indicator and mTvTab become visible and mTvSelectTab is
 * hidden. It is created by showSelected.
 */
package com.obraren.xmaili.module.common.view;

import android.view.View;

class ShowSelectedTabRunnable implements Runnable {
    final CommonTabItemView tabItem;

    ShowSelectedTabRunnable(CommonTabItemView tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public void run() {
        tabItem.mViewIndicator.setVisibility(View.VISIBLE);
        tabItem.mTvTab.setVisibility(View.VISIBLE);
        tabItem.mTvSelectTab.setVisibility(View.GONE);
    }
}
