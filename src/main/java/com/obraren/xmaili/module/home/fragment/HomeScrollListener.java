/*
 * Fades the fragment's title bar with the list's scroll position. The bar is fully opaque while
 * the first item's top is within smallSpacing of the list top. It fades linearly between
 * smallSpacing and largeSpacing, and drops to 0 once item 0 is no longer the first visible item.
 */
package com.obraren.xmaili.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (fragment.layoutManager.findFirstVisibleItemPosition() == 0) {
            View child = fragment.layoutManager.findViewByPosition(0);
            if (child != null && Math.abs(child.getTop()) < fragment.smallSpacing) {
                fragment.updateTitleAlpha(1);
            } else {
                // Example: smallSpacing 100, largeSpacing 300, top at -200 gives
                // (200-100)/(300-100) = 0.5, so the alpha passed is 0.5.
                float alpha = (Math.abs(child.getTop()) - fragment.smallSpacing) * 1F / (fragment.largeSpacing - fragment.smallSpacing);
                fragment.updateTitleAlpha(1 - alpha);
            }
        } else {
            fragment.updateTitleAlpha(0);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
