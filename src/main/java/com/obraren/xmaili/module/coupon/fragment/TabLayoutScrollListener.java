/*
 * While the category board is collapsed, copies the main tab layout's horizontal scroll offset
 * into the fragment's helperScrollX, mirroring the helper-side listener.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.view.ViewTreeObserver;

class TabLayoutScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final CouponFragment fragment ;

    TabLayoutScrollListener(CouponFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onScrollChanged() {
        if(!fragment.categoryBoardExpanded) {
            fragment.helperScrollX = fragment.mTabLayout.getScrollX();
        }
    }
}
