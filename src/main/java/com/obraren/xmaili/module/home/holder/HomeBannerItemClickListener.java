package com.obraren.xmaili.module.home.holder;

import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.module.home.tracking.ClickTracker;

/**
 * Reports clicks on carousel pages.
 */
class HomeBannerItemClickListener implements BannerView.BannerItemClickListener {
    final HomeBannerCarouselHolder carouselHolder;

    HomeBannerItemClickListener(HomeBannerCarouselHolder carouselHolder) {
        this.carouselHolder = carouselHolder;
    }

    @Override
    public void onItemClick(int position) {
        // Click positions are one ahead of the item list, so position 1 maps to items.get(0).
        // Position 0 would throw.
        MallEntranceItem item = carouselHolder.items.get(position - 1);
        ClickTracker.trackEntryClick(carouselHolder.banner.getContext(),
                carouselHolder.module, item);
    }
}
