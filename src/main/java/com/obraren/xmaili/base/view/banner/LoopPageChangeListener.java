/*
 * Translates page events of a LoopViewPager into real item positions using its adapter's
 * getRealPosition, then reports them through the pager's dispatch and notify methods. When the
 * pager comes to rest on the first or last adapter page, it is moved without animation to the page
 * at the matching real position, which produces the looping effect. lastOffset and
 * lastSelectedPosition carry state between callbacks and start at -1.
 */
package com.obraren.xmaili.base.view.banner;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoopViewPager pager;

    private float lastOffset;
    private float lastSelectedPosition;

    LoopPageChangeListener(LoopViewPager pager) {
        this.pager = pager;

        this.lastOffset = -1;
        this.lastSelectedPosition = -1;

    }

    @Override
    public void onPageSelected(int position) {
        int realPosition = pager.pagerAdapter.getRealPosition(position);

        // Selection is reported only when the real position changes, so two adapter positions that
        // map to the same item notify once. The initial -1 guarantees the first selection is
        // always reported.
        if (lastSelectedPosition != realPosition) {
            lastSelectedPosition = realPosition;
            pager.notifyRealPageSelected(realPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realPosition = position;

        if (pager.pagerAdapter != null) {
            realPosition = pager.pagerAdapter.getRealPosition(position);

            // settled on one of the edge pages: jump to the matching real page
            if (positionOffset == 0
                    && lastOffset == 0
                    && (position == 0 || position == (pager.pagerAdapter.getCount() - 1))) {

                // With a single page there is no other page to jump to.
                if (pager.pagerAdapter.getCount() > 1) {
                    pager.setCurrentItem(realPosition, false);
                }
            }
        }
        // Stored after the edge check so the next callback can tell whether the pager was already
        // at rest.
        lastOffset = positionOffset;
        // When scrolling out of the last real item, the partial offset is not forwarded: past
        // halfway, listeners see item 0 at rest, otherwise the last item at rest. For example,
        // with 3 real items, realPosition 2 and offset 0.7 dispatch (0, 0, 0).
        if (pager.pagerAdapter == null || realPosition != pager.pagerAdapter.getRealCount() - 1) {
            pager.dispatchPageScrolled(realPosition, positionOffset, positionOffsetPixels);
        } else {
            if (positionOffset > .5) {
                pager.dispatchPageScrolled(0, 0.f, 0);
            } else {
                pager.dispatchPageScrolled(realPosition, 0.f, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.pagerAdapter != null) {
            final int position = pager.getCurrentItem();
            // The same edge jump as in onPageScrolled, done when scrolling ends idle on the first
            // or last adapter page and before the state is dispatched.
            if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == pager.pagerAdapter.getCount() - 1)) {
                pager.setCurrentItem(pager.pagerAdapter.getRealPosition(position), false);
            }
        }
        pager.dispatchScrollStateChanged(state);
    }
}
