/*
 * Forwards ViewPager page events for a BannerView. Each selection is reduced modulo the item count
 * into the banner's realPosition, which then updates the indicator and sets the navigation view's
 * visibility. All three events are then passed on unchanged to the banner's optional
 * pageChangeListener.
 */
package com.obraren.xmaili.base.view.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Simple {@link ViewPager.OnPageChangeListener} that calculates the real position and
 * makes sure that the indicator stays in sync.
 *
 */
class BannerPageForwarder implements ViewPager.OnPageChangeListener {

    final BannerView bannerView;

    BannerPageForwarder(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (bannerView.pageChangeListener != null) {
            bannerView.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // For example, with 4 items a pager position of 6 gives realPosition 2. An empty item list
        // makes this modulo throw ArithmeticException.
        bannerView.realPosition = position % bannerView.items.size();
        bannerView.updateIndicator(bannerView.realPosition);
        // The navigation view is hidden only on the last item when looping is off, because there
        // is no page after it.
        bannerView.navigationView.setVisibility(
                bannerView.realPosition == bannerView.items.size() - 1 && !bannerView.loop ?
                        View.GONE : View.VISIBLE);

        if (bannerView.pageChangeListener != null) {
            bannerView.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (bannerView.pageChangeListener != null) {
            bannerView.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
