/*
 * Keeps each tab's custom view in step with the selection: the newly selected tab is shown
 * selected and the one left behind is shown unselected, while reselecting does nothing. Tabs
 * without a custom view are skipped, and a custom view that is not a CommonTabItemView would fail
 * the cast.
 */
package com.obraren.xmaili.module.myorder;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.common.view.CommonTabItemView;

class OrderTabListener implements TabLayout.OnTabSelectedListener {
    final MyOrderActivity activity;

    OrderTabListener(MyOrderActivity myOrderActivity) {
        activity = myOrderActivity;
    }

    private void selectTab(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            ((CommonTabItemView)tab.getCustomView()).showSelected();
        }
    }

    private void unselectTab(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            ((CommonTabItemView)tab.getCustomView()).showUnselected();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        unselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
