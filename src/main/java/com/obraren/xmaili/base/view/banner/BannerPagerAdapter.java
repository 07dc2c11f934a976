/*
 * Supplies banner pages to a ViewPager. Each page is built by the banner's viewFactory from the
 * item at that position and added to the container. The view itself is returned as the page key,
 * so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.obraren.xmaili.base.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final BannerView bannerView;

    BannerPagerAdapter(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public int getCount() {
        return bannerView.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = bannerView.viewFactory.createView(bannerView.items.get(position), position, container);
        container.addView(view);
        // The click listener is attached only if itemClickListener is already set when the page is
        // created, and it reports the position captured at that moment.
        if (bannerView.itemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bannerView.itemClickListener.onItemClick(position);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are rebuilt from the current items.
        return PagerAdapter.POSITION_NONE;
    }
}
