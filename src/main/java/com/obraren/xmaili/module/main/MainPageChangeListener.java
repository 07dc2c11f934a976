/*
 * Relays ViewPager events to MainActivity's state. Each selection is reported to the tab view for
 * tracking. Each scroll-state change is broadcast to all fragments, and when scrolling settles on
 * a new page it also updates the activity's currentIndex.
 */
package com.obraren.xmaili.module.main;

import android.support.v4.view.ViewPager;

import com.obraren.xmaili.business.fragment.BaseFragment;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Also fires for selections made through setCurrentItem, as in selectTabFromIntent.
        activity.mTabView.trackTabClick(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (activity.fragments == null || activity.destroyed) {
            return;
        }
        int currentIndex = activity.mViewPager.getCurrentItem();
        int count = activity.fragments.size();
        for (int i = 0; i < count; i++) {
            BaseFragment fragment = activity.fragments.get(i);
            fragment.onSizeChanged(state, currentIndex);
        }
        // Once scrolling settles on another page, notify the previous and the new fragment.
        if (state == ViewPager.SCROLL_STATE_IDLE && currentIndex != activity.currentIndex) {
            BaseFragment fr = activity.getFragment(activity.currentIndex);
            if (fr != null) {
                fr.onShow();
            }

            // currentIndex is updated before getCurrentFragment, so onShow goes to the page left
            // and onHide to the page settled on; e.g. moving from 0 to 2 calls onShow on page 0,
            // then onHide on page 2.
            activity.currentIndex = currentIndex;
            activity.getCurrentFragment().onHide();
        }
    }

}
