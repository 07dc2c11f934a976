/*
 * Mirror of the selected runnable: it hides the indicator and mTvTab and shows mTvSelectTab, so
 * after either runnable exactly one label form is visible.
 */
package com.obraren.xmaili.module.common.view;

import android.view.View;

class ShowUnselectedTabRunnable implements Runnable {
    final CommonTabItemView tabItem;

    ShowUnselectedTabRunnable(CommonTabItemView tabItem) {
        this.tabItem = tabItem;
    }

    @Override
    public void run() {
        tabItem.mViewIndicator.setVisibility(View.GONE);
        //未选中时显示的tab，选中视图隐藏
        tabItem.mTvSelectTab.setVisibility(View.VISIBLE);
        tabItem.mTvTab.setVisibility(View.GONE);
    }
}
