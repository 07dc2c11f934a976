/*
 * Keeps holder.currentPage in step with the carousel and repaints the background strip when the
 * newly selected page's colour is already cached.
 */
package com.obraren.xmaili.module.home.holder;

import android.support.v4.view.ViewPager;

class HomeBannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeBannerCarouselHolder holder;

    HomeBannerPageChangeListener(HomeBannerCarouselHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        holder.currentPage = i;
        // If the colour is not cached yet, the background keeps the previous page's colour. A
        // colour arriving later is cached but painted at once only for page 0.
        if (holder.background != null && holder.colorCache.get(i) != null) {
            holder.background.setBackgroundColor(holder.colorCache.get(i));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
