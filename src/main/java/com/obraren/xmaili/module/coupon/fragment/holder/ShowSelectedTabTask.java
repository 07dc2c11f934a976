/*
 * Selected state for a tab item: the indicator and mTvTab are shown and mTvSelectTab is gone;
 * ShowUnselectedTabTask sets the opposite three.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.view.View;

class ShowSelectedTabTask implements Runnable {
    final CouponTabItemView view;

    ShowSelectedTabTask(CouponTabItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.mViewIndicator.setVisibility(View.VISIBLE);
        view.mTvTab.setVisibility(View.VISIBLE);
        view.mTvSelectTab.setVisibility(View.GONE);
    }

}
