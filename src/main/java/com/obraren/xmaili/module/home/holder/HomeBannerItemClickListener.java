/*
 * Turns a banner page click into a tracked entry click. It looks up the clicked index in the
 * holder's items and reports that item together with the holder's module.
 */
package com.obraren.xmaili.module.home.holder;

import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.module.home.tracking.ClickTracker;

class HomeBannerItemClickListener implements BannerView.BannerItemClickListener {
    final HomeBannerCarouselHolder carouselHolder;

    HomeBannerItemClickListener(HomeBannerCarouselHolder carouselHolder) {
        this.carouselHolder = carouselHolder;
    }

    @Override
    public void onItemClick(int position) {
        // BannerView reports the item's own index, from 0.
        MallEntranceItem item = carouselHolder.items.get(position);
        // items and module are read at click time, so they reflect the most recent bindData.
        ClickTracker.trackEntryClick(carouselHolder.banner.getContext(),
                carouselHolder.module, item);
    }
}
