/*
 * Renders one banner entry. createView inflates the item layout and keeps its image view, and
 * updateView then fills it for each position: it loads the entry's image and sets a click that
 * opens the entry's redirect URL and reports the click to CouponFragmentRouter. createView must
 * run before updateView, which uses the stored image view.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.view.MZBanner.BannerViewHolder;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.coupon.fragment.tracking.CouponFragmentRouter;

public class BannerHolder implements BannerViewHolder<TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean> {
    private ImageView bannerImage;
    private View itemView;

    @Override
    public View createView(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_coupon_banner, null);
        bannerImage = itemView.findViewById(R.id.banner_image);
        return itemView;
    }

    @Override
    public void updateView(final Context context, int position,
                           final TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean bannerModuleBean) {
        ImageLoader.loadImage(context, bannerImage, bannerModuleBean.getImg());
        // Each update replaces the listener, so a click always acts on the entry bound last.
        bannerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NavigationUtils.navigate(bannerModuleBean.getRedirectUrl(), context);
                //专题入口埋点
                CouponFragmentRouter.trackEntranceClick(bannerModuleBean);
            }
        });
    }
}
