/*
 * Keeps each wallet tab's custom CommonTabItemView in step with tab selection: the newly selected
 * tab shows as selected, the tab left shows as unselected, and reselecting changes nothing.
 */
package com.obraren.xmaili.module.wallet;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.common.view.CommonTabItemView;

class WalletTabListener implements TabLayout.OnTabSelectedListener {

    final MyWalletActivity activity;

    WalletTabListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped; a custom view of any other type would fail the
        // cast.
        if (tab.getCustomView() != null){
            ((CommonTabItemView) tab.getCustomView()).showSelected();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        if (tab.getCustomView() != null){
            ((CommonTabItemView) tab.getCustomView()).showUnselected();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
