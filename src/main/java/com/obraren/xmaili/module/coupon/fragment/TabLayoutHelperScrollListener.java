/*
 * While the category board is expanded, copies the helper tab layout's horizontal scroll offset
 * into the fragment's tabLayoutScrollX.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.view.ViewTreeObserver;

class TabLayoutHelperScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final CouponFragment fragment ;

    TabLayoutHelperScrollListener(CouponFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onScrollChanged() {
        if(fragment.categoryBoardExpanded) {
            fragment.tabLayoutScrollX = fragment.mTabLayoutHelper.getScrollX();
        }
    }
}
