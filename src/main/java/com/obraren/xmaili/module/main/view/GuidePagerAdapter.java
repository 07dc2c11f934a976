/*
 * Supplies the guide ViewPager of MainLauncherView with one page per layout id in that view's
 * guideLayouts array. Each page is inflated when the pager asks for it and removed when the pager
 * discards it. The page count is read from the launcher view on every call.
 */
package com.obraren.xmaili.module.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final MainLauncherView launcherView;
    final Context context;


    GuidePagerAdapter(MainLauncherView mainLauncherView, Context context) {
        this.launcherView = mainLauncherView;
        this.context = context;
    }

    @Override
    public int getCount() {
        return launcherView.guideLayouts != null ? launcherView.guideLayouts.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page key is the inflated view itself, so identity comparison matches what
        // instantiateItem returns.
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView attaches the page once; the
        // same view is returned as its key.
        View view = LayoutInflater
                .from(context)
                .inflate(launcherView.guideLayouts[position], container, false);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }
}
