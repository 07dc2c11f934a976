/*
 * Click handler for a RebateVerticalView that opens the bound product through RebateNavigator.
 */
package com.obraren.xmaili.module.topic.superRebate.view;

import android.view.View;

import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.module.topic.superRebate.navigation.RebateNavigator;

class RebateVerticalView$1 extends DelayClickListener {

    final RebateVerticalView rebateView;

    RebateVerticalView$1(RebateVerticalView rebateView) {
        this.rebateView = rebateView;
    }

    @Override
    public void onDelayClick(View v) {
        // The bean is null until bindInfo runs, so taps before binding are ignored.
        if (this.rebateView.info != null) {
            RebateNavigator.navigate(v.getContext(), this.rebateView.info);
        }
    }
}
