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
        // The position is treated as starting at 1. Position 1 maps to mallItems[0].
        TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean bannerBean = holder.mallItems.get(position - 1);

        MumTracker.trackModuleClick(holder.bannerView.getContext(), holder.moduleVO, bannerBean);
    }

}
