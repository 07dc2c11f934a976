/*
 * Relays TabLayout events to MainTabView: a selection restyles all tabs and then the chosen one,
 * and reselecting calls onPageInit on the current page's fragment.
 */
package com.obraren.xmaili.module.main.view;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.business.fragment.BaseFragment;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final MainTabView tabView;


    TabSelectionListener(MainTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Order matters: refreshTabIcons resets every tab to normal, so calling selectTab first
        // would leave the chosen tab unstyled.
        tabView.refreshTabIcons();
        tabView.selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Finds the page from currentTabId's position in the adapter; every page must be a
        // BaseFragment for the cast.
        BaseFragment fragment = (BaseFragment) tabView.fragmentAdapter.getItem(tabView.getCurrentTabPosition());
        if (fragment != null) {
            fragment.onPageInit();
        }
    }
}
