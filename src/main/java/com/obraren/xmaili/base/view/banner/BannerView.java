package com.obraren.xmaili.base.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner: a LoopViewPager with one view per item, made by the view factory, and a row of
 * dots at the bottom. Once started it moves on by one page every few seconds while it is on
 * screen. Clicks and page changes report real positions, 0 to items.size() - 1.
 */
public class BannerView<T> extends FrameLayout {

    private static final long SCROLL_INTERVAL = 3000;

    final LoopViewPager pager;
    /**
     * The dots. Hidden on the last page of a banner that does not loop.
     */
    final ViewPagerIndicator navigationView;
    /**
     * The banner always loops.
     */
    boolean loop = true;

    List<T> items = new ArrayList<>();
    BannerItemViewFactory<T> viewFactory;
    BannerItemClickListener itemClickListener;
    ViewPager.OnPageChangeListener pageChangeListener;
    int realPosition;

    private final BannerPagerAdapter adapter = new BannerPagerAdapter(this);

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(realPosition + 1, true);
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new LoopViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        navigationView = new ViewPagerIndicator(context);
        int indicatorHeight = (int) (16 * context.getResources().getDisplayMetrics().density);
        addView(navigationView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new BannerPageForwarder(this));
        pager.addOnPageChangeListener(new IndicatorPageChangeListener(navigationView));
    }

    public void setViewFactory(BannerItemViewFactory<T> viewFactory) {
        this.viewFactory = viewFactory;
    }

    /**
     * Replaces the items (null means none) and goes back to the first page.
     */
    public void setData(List<T> data) {
        items = data != null ? data : new ArrayList<T>();
        realPosition = 0;
        pager.setAdapter(adapter);
        updateIndicator(0);
    }

    /**
     * Pages made before this call are made again, so they get the listener too.
     */
    public void setOnItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Starts (or restarts) scrolling; a banner of one page stays still.
     */
    public void start() {
        removeCallbacks(scrollTask);
        if (items.size() > 1) {
            postDelayed(scrollTask, SCROLL_INTERVAL);
        }
    }

    void updateIndicator(int position) {
        navigationView.count = items.size();
        navigationView.currentPosition = position;
        navigationView.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollTask);
    }

    public interface BannerItemViewFactory<T> {
        View createView(T data, int position, ViewGroup parent);
    }

    public interface BannerItemClickListener {
        void onItemClick(int position);
    }
}
