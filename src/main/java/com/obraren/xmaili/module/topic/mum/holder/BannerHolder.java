/*
 * Shows one banner module as an auto-starting BannerView whose pages are GIF-capable images, one
 * per mall entrance item. The constructor sets the row height to wrap content and records the
 * screen width. bind stores the module and its items, which the click listener reads later, then
 * sets the page factory, data and listener before starting the banner.
 */
package com.obraren.xmaili.module.topic.mum.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class BannerHolder extends RecyclerView.ViewHolder {

    BannerView bannerView;
    private int screenWidth;
    private int bannerHeight;

    TopicResultNetBean.ModuleVOListBean moduleVO;
    List<TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean> mallItems;

    public BannerHolder(View itemView, int viewType) {
        super(itemView);

        bannerView = itemView.findViewById(R.id.view_banner);
        // Used together with bannerHeight as the image load size in BannerImageFactory.
        screenWidth = ScreenUtils.getScreenWidth();
        // WRAP_CONTENT, so the row grows to fit the banner's own height.
        bannerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Falls back to full-width params when the item view has none.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = bannerHeight;
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(TopicResultNetBean.ModuleVOListBean moduleVO) {
        this.moduleVO = moduleVO;
        mallItems = moduleVO.getMallEntranceItems();

        // Factory and data are set before start so the banner has pages to show; each bind
        // replaces all three, since a recycled holder receives a new module.
        bannerView.setViewFactory(new BannerImageFactory());
        bannerView.setData(mallItems);
        // The listener reads moduleVO and mallItems from this holder when tapped, so it always
        // sees the latest bind.
        bannerView.setOnItemClickListener(new BannerClickListener(BannerHolder.this));
        bannerView.start();
    }

    private class BannerImageFactory implements BannerView.BannerItemViewFactory<TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean> {


        @Override
        public View createView(TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean data, int position, ViewGroup parent) {
            Context context = parent.getContext();
            GifImageView bannerView = new GifImageView(context);
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(context.getApplicationContext(), bannerView, data.getImg(), new ImageOptions.Builder()
                    .setOverride(screenWidth, bannerHeight)
                    .build());

            return bannerView;
        }
    }

}
