package com.obraren.xmaili.module.coupon.fragment;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新监听
 *
 */
class CouponRefreshListener implements OnRefreshListener {

    final CouponFragment fragment ;

    CouponRefreshListener(CouponFragment fragment){
        this.fragment = fragment ;
    }


    /**
     * On pull-to-refresh this requests the page again. The visible product page, if one exists,
     * also reloads its first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        fragment.presenter.requestPage(9660, 1, 20, false);
        if(fragment.getCurrentProductFragment()!=null) {
            fragment.getCurrentProductFragment().reloadFirstPage();
        }
    }
}
