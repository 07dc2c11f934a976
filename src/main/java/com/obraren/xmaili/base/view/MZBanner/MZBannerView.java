/*
 * A FrameLayout holding a ViewPager that fills it and a LinearLayout of dots pinned bottom-centre.
 * setPages copies the items, builds one dot per item and sets a fresh adapter whose pages come
 * from holders of the creator. A page-change listener keeps the selected dot opaque and dims the
 * rest. start and pause drive a self-reposting Runnable on a main-looper Handler, gated by the
 * running flag; detaching from the window pauses it.
 */
package com.obraren.xmaili.base.view.MZBanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a pager whose pages the holders of a {@link BannerHolderCreator} make. While started
 * it turns to the next page (after the last comes the first) every delay. A row of dots under the
 * pages marks the current one unless hidden.
 */
public class MZBannerView extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * The view's own list: setPages copies the caller's items into it, so later changes to that
     * list are not shown until setPages is called again.
     */
    private final List<Object> pages = new ArrayList<>();
    /**
     * Bound to the main looper, so page turns run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerHolderCreator creator;
    private int delayedTime = 3000;
    private boolean running;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // With one page or none, nothing turns and nothing is reposted. The loop then stays
            // stopped until start is called again.
            if (running && pages.size() > 1) {
                // Wraps to the first page: with 4 pages, (3 + 1) % 4 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
                // delayedTime is read at each repost, so a new delay applies from the next turn.
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager is added first so the indicator, added after it, draws on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page index and dot index line up because setPages makes exactly one dot per
                // item.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    /**
     * Milliseconds each page stays before the next one.
     */
    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows these items from the first, each through a new holder of the creator.
     */
    public void setPages(List<?> items, BannerHolderCreator creator) {
        this.creator = creator;
        // Null items leave the banner with no pages and no dots.
        pages.clear();
        if (items != null) {
            pages.addAll(items);
        }
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(0xFFFFFFFF);
            // Dot 0 starts opaque to match the new adapter, which shows page 0.
            dot.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        // A new adapter on every call makes the pager rebuild its pages from the current list.
        viewPager.setAdapter(new PagesAdapter());
    }

    /**
     * Starts turning the pages; also after a pause.
     */
    public void start() {
        // pause first removes any queued turn, so repeated start calls never stack two Runnables.
        pause();
        running = true;
        handler.postDelayed(turnPage, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the queued turns when the view leaves the window. Reattaching does not restart
        // them; start must be called again.
        pause();
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounded to nearest by adding 0.5 before truncating: at density
        // 2.75, 6 dp is 16.5 + 0.5 = 17 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page gets a new holder, so setPages must have set the creator
            // before the pager asks for pages.
            BannerViewHolder holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.updateView(container.getContext(), position, pages.get(position));
            container.addView(view);
            // The view itself is the page key; isViewFromObject compares it by identity and
            // destroyItem removes it.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
