package com.obraren.xmaili.module.coupon.fragment;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;

/**
 * 刷新监听
 *
 */
class CouponRefreshListener implements d {

    final CouponFragment fragment ;

    CouponRefreshListener(CouponFragment fragment){
        this.fragment = fragment ;
    }


    /**
     * On pull-to-refresh this requests the page again. The visible product page, if one exists,
     * also re-reads its arguments.
     */
    @Override
    public void b(l refreshlayout) {
        fragment.presenter.requestPage(9660, 1, 20, false);
        if(fragment.getCurrentProductFragment()!=null) {
            fragment.getCurrentProductFragment().readArguments();
        }
    }
}
