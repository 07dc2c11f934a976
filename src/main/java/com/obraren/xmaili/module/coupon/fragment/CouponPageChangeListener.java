/*
 * Reacts to the coupon pager's scroll states. It records the current page in the fragment,
 * collapses the app bar when a drag begins, and when the pager settles it reloads that page's
 * products and announces the selection over EventBus.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.support.v4.view.ViewPager;

import com.obraren.xmaili.business.c.CouponCategoryEvent;
import com.obraren.xmaili.module.coupon.productItem.CouponProductFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面改变时监听
 *
 */
class CouponPageChangeListener implements ViewPager.OnPageChangeListener {

    final CouponFragment fragment ;

    CouponPageChangeListener(CouponFragment fragment) {
        this.fragment = fragment ;
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the next line is guarded: the index updates while product pages exist and the
        // fragment is alive, otherwise it keeps its previous value.
        if(fragment.productFragments!=null&&!fragment.destroyed)
        fragment.currentCategoryIndex = fragment.mViewPager.getCurrentItem();
        if(state==ViewPager.SCROLL_STATE_DRAGGING){
            // The offset is minus the app bar height plus the tab bar height; for example 600 and
            // 120 give -480.
            fragment.setAppBarOffset(-fragment.appBarHeight +fragment. mTabLayout.getMeasuredHeight());
        }
        // When the pager settles, the page at the remembered index reloads its first page, and an
        // event carries that index.
        if(state==ViewPager.SCROLL_STATE_SETTLING){
            ((CouponProductFragment) fragment.productFragments.get(fragment.currentCategoryIndex)).reloadFirstPage();
            EventBus.getDefault().post(new CouponCategoryEvent(CouponCategoryEvent.CATEGORY_SELECTED, fragment.currentCategoryIndex));
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
