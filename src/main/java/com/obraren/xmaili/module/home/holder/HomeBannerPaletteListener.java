/*
 * Receives the Palette for one carousel page and caches its dominant RGB under that page. It
 * paints the background straight away only for page 0 while page 0 is still showing, which covers
 * the first page whose colour arrives after it was selected.
 */
package com.obraren.xmaili.module.home.holder;

import android.support.annotation.NonNull;
import android.support.v7.graphics.Palette;

class HomeBannerPaletteListener implements Palette.PaletteAsyncListener {
    final HomeBannerCarouselHolder holder;
    final int position;

    HomeBannerPaletteListener(HomeBannerCarouselHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onGenerated(@NonNull Palette palette) {
        Palette.Swatch swatch = palette.getDominantSwatch();
        // No dominant swatch means no cache entry, so that page never changes the background.
        if (swatch != null) {
            if (position == 0 && holder.currentPage == 0) {
                holder.background.setBackgroundColor(swatch.getRgb());
            }
            holder.colorCache.put(position, swatch.getRgb());
        }
    }
}
