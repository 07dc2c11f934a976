/*
 * Feeds ViewPager scroll progress into a StickinessIndicatorView by writing its package-private
 * fields and asking it to redraw; page selection and scroll state changes are ignored.
 */
package com.obraren.xmaili.business.view;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    final StickinessIndicatorView indicator;

    IndicatorPageListener(StickinessIndicatorView indicator){
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 2 with offset 0.3 gives 2.3, current 2 and next 3.
        indicator.position = position + positionOffset;
        indicator.currentPosition = (int) indicator.position;
        indicator.nextPosition = indicator.currentPosition + 1;
        indicator.offset = positionOffset;
        indicator.invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
