/*
 * Forwards scroll-change notifications to a wrapped listener and skips them when none was given.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.view.ViewTreeObserver;

class ScrollListenerWrapper implements ViewTreeObserver.OnScrollChangedListener {

    final CouponFragment fragment ;
    final ViewTreeObserver.OnScrollChangedListener listener ;

    ScrollListenerWrapper(CouponFragment fragment, ViewTreeObserver.OnScrollChangedListener listener) {
        this.fragment = fragment ;
        this.listener=listener ;
    }

    @Override
    public void onScrollChanged() {
        // A null wrapped listener turns every notification into a no-op instead of a
        // NullPointerException.
        if(listener!=null)
        listener.onScrollChanged();
    }
}
