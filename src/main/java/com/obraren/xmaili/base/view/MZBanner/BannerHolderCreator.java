package com.obraren.xmaili.base.view.MZBanner;

/**
 * Makes a new holder for each banner page.
 */
public interface BannerHolderCreator {
    BannerViewHolder createViewHolder();
}
