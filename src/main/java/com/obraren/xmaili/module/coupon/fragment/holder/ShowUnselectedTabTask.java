/*
 * Unselected state for a tab item: the indicator and mTvTab are gone and only mTvSelectTab is
 * shown, the reverse of ShowSelectedTabTask.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.view.View;

class ShowUnselectedTabTask implements Runnable {
    final CouponTabItemView view;

    ShowUnselectedTabTask(CouponTabItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.mViewIndicator.setVisibility(View.GONE);
        view.mTvSelectTab.setVisibility(View.VISIBLE);
        view.mTvTab.setVisibility(View.GONE);
    }

}
