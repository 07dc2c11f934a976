package com.obraren.xmaili.module.myorder;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.common.view.CommonTabItemView;

/**
 * Keeps the highlight on each tab's CommonTabItemView in step with the selection.
 */
class OrderTabListener implements TabLayout.b {
    final MyOrderActivity activity;

    OrderTabListener(MyOrderActivity myOrderActivity) {
        activity = myOrderActivity;
    }

    private void selectTab(TabLayout.d tab) {
        if (tab.b() != null) {
            ((CommonTabItemView)tab.b()).showSelected();
        }
    }

    private void unselectTab(TabLayout.d tab) {
        if (tab.b() != null) {
            ((CommonTabItemView)tab.b()).showUnselected();
        }
    }

    /**
     * Marks this tab's view as selected.
     */
    @Override
    public void a(TabLayout.d tab) {
        selectTab(tab);
    }

    @Override
    public void b(TabLayout.d tab) {
        unselectTab(tab);
    }

    /**
     * No highlight change here.
     */
    @Override
    public void c(TabLayout.d tab) {
    }
}
