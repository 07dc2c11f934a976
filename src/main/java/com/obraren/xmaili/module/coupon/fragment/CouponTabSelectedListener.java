/*
 * Switches each tab's custom view between its selected and unselected look as the tab layout
 * reports selection changes.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.coupon.fragment.holder.CouponTabItemView;

class CouponTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final CouponFragment fragment ;

    CouponTabSelectedListener(CouponFragment fragment){
        this.fragment = fragment ;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped; a custom view of any type other than
        // CouponTabItemView would fail the cast.
        if (tab.getCustomView() != null) {
            ((CouponTabItemView) tab.getCustomView()).showSelectedTab();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null)
            ((CouponTabItemView) tab.getCustomView()).showUnselectedTab();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
