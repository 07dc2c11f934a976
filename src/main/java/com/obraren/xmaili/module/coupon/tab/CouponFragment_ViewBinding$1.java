/*
 * Passes a debounced click on the category backdrop view to CouponFragment.onClick, keeping the
 * binding and the fragment it was created with.
 */
package com.obraren.xmaili.module.coupon.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final CouponFragment_ViewBinding binding;
    final CouponFragment target;

    CouponFragment_ViewBinding$1(CouponFragment_ViewBinding binding, CouponFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
