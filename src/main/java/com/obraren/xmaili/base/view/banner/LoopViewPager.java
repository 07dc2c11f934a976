package com.obraren.xmaili.base.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that never reaches an end. Its adapter is wrapped so that, with more than one page, a
 * copy of the last page sits before the first and a copy of the first after the last; once a
 * scroll settles on a copy, the pager jumps to the real page without animation.
 * <p>
 * Listeners added with addOnPageChangeListener and setCurrentItem(int, boolean) use real positions
 * (0 to count - 1); getCurrentItem() still returns the wrapped position.
 */
public class LoopViewPager extends ViewPager {

    LoopPagerAdapter pagerAdapter;

    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    public LoopViewPager(Context context) {
        super(context);
        super.addOnPageChangeListener(new LoopPageChangeListener(this));
    }

    /**
     * Wraps the adapter and shows its first page.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        pagerAdapter = new LoopPagerAdapter(adapter);
        super.setAdapter(pagerAdapter);
        setCurrentItem(0, false);
    }

    /**
     * item is a real position. item == count goes to the copy of the first page, so moving on from
     * the last page keeps its direction.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(pagerAdapter.getInnerPosition(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.remove(listener);
    }

    void notifyRealPageSelected(int position) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(position);
        }
    }

    void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    void dispatchScrollStateChanged(int state) {
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Real pages 0..n-1 sit at 1..n; position 0 repeats page n-1 and position n+1 repeats page 0.
     * A single page gets no copies.
     */
    static class LoopPagerAdapter extends PagerAdapter {

        private final PagerAdapter adapter;

        LoopPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        int getRealCount() {
            return adapter.getCount();
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            return realCount > 1 ? realCount + 2 : realCount;
        }

        int getRealPosition(int position) {
            int realCount = getRealCount();
            if (realCount <= 1) {
                return 0;
            }
            return (position - 1 + realCount) % realCount;
        }

        int getInnerPosition(int realPosition) {
            return getRealCount() > 1 ? realPosition + 1 : realPosition;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, getRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, getRealPosition(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return adapter.getItemPosition(object);
        }
    }
}
