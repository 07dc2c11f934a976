/*
 * Mirrors ViewPager scrolling into a ViewPagerIndicator by writing its currentPosition and
 * positionOffset fields and invalidating it so it redraws. Scroll-state changes are ignored.
 */
package com.obraren.xmaili.base.view.banner;

import android.support.v4.view.ViewPager;

/**
 * Simple class to ensure that the ViewPagerIndicator is in sync with the ViewPager.
 */
class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerIndicator indicator;

    IndicatorPageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.currentPosition = position;
        indicator.positionOffset = positionOffset;
        indicator.invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        indicator.currentPosition = position;
        // A zero offset makes the indicator draw exactly on the selected page instead of between
        // two pages.
        indicator.positionOffset = 0;
        indicator.invalidate();
    }
}
