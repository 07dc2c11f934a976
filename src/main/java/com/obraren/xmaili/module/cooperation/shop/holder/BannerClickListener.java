/*
 * Banner tap handler. It looks up the tapped item in its holder's items and hands it, with the
 * holder's module and the banner's context, to ShopEntranceTracker for navigation and click
 * tracking.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;

class BannerClickListener implements BannerView.BannerItemClickListener {
  final ShopBannerHolder holder;

  BannerClickListener(ShopBannerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onItemClick(int index) {
    // BannerView reports the item's own index, from 0.
    MallEntranceItem item = holder.items.get(index);
    ShopEntranceTracker.trackEntranceClick(holder.bannerView.getContext(), holder.moduleBean, item,
            "【合作商城】首页banner滚动大图");
  }
}
