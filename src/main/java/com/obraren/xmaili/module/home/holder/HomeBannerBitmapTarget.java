/*
 * Glide target that receives the decoded bitmap of one carousel page. It hands the bitmap to
 * HomeBannerCarouselHolder.applyPaletteColor with the page position fixed when the target was
 * created, so the colour extracted later is stored under the right page.
 */
package com.obraren.xmaili.module.home.holder;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HomeBannerBitmapTarget extends SimpleTarget<Bitmap> {
    final HomeBannerCarouselHolder holder;
    final int position;

    HomeBannerBitmapTarget(HomeBannerCarouselHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        holder.applyPaletteColor(resource, position);
    }
}
