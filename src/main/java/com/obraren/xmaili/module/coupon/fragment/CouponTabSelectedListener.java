package com.obraren.xmaili.module.coupon.fragment;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.coupon.fragment.holder.CouponTabItemView;

/**
 * Switches tab views between their selected and unselected looks. Any non-null view here must be a
 * CouponTabItemView, or the cast fails. Null is skipped.
 */
class CouponTabSelectedListener implements TabLayout.b {

    final CouponFragment fragment ;

    CouponTabSelectedListener(CouponFragment fragment){
        this.fragment = fragment ;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        if (tab.b() != null) {
            ((CouponTabItemView) tab.b()).showSelectedTab();
        }
    }

    @Override
    public void b(TabLayout.Tab tab) {
        if (tab.b() != null)
            ((CouponTabItemView) tab.b()).showUnselectedTab();
    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
