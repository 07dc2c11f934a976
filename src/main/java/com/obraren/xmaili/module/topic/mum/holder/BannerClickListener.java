/*
 * Reports a banner tap to MumTracker with the bound module and the tapped entry. It takes the
 * entry from the holder's mallItems at the banner's position, so the holder must already be bound.
 */
package com.obraren.xmaili.module.topic.mum.holder;

import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.topic.mum.tracker.MumTracker;

class BannerClickListener implements BannerView.BannerItemClickListener {

    final BannerHolder holder;

    BannerClickListener(BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position) {
        // The banner reports positions from 0, as mallItems counts them.
        TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean bannerBean = holder.mallItems.get(position);

        MumTracker.trackModuleClick(holder.bannerView.getContext(), holder.moduleVO, bannerBean);
    }

}
