/*
 * Serves as the holder factory for the coupon banner: each request for a view holder yields a new
 * BannerHolder.
 */
package com.obraren.xmaili.module.coupon.fragment;

import com.obraren.xmaili.base.view.MZBanner.BannerHolderCreator;
import com.obraren.xmaili.base.view.MZBanner.BannerViewHolder;
import com.obraren.xmaili.module.coupon.fragment.holder.BannerHolder;

class CouponBannerCreator implements BannerHolderCreator {

    final CouponFragment fragment ;

    CouponBannerCreator(CouponFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public BannerViewHolder createViewHolder() {
        // This delegates to newHolder, so either path creates a separate instance per call, and
        // this factory never reuses a holder.
        return newHolder();
    }

    public BannerHolder newHolder(){
        return new BannerHolder() ;
    }
}
