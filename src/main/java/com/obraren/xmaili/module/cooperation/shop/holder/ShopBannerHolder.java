/*
 * Module row that holds an image carousel. The constructor sets the row height to the screen width
 * times 343/750. bind stores the module and its entrance items, then gives the BannerView a
 * factory that builds one image view per item and a click listener that reads the stored items. It
 * then calls start.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ShopBannerHolder extends RecyclerView.ViewHolder {
    
    BannerView bannerView;
    MallModuleBean moduleBean;
    /**
     * These fields are package-visible with bannerView and moduleBean so BannerClickListener can
     * read them when a tap happens. They are replaced on every bind.
     */
    List<MallEntranceItem> items;
    
    public ShopBannerHolder(View itemView) {
        super(itemView);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a 1080px-wide screen gives 1080*343/750 = 493px after integer division.
        layoutParams.height = screenWidth * 343 / 750;
        itemView.setLayoutParams(layoutParams);
        bannerView = itemView.findViewById(R.id.view_banner);
    }
    
    public void bind(MallModuleBean bean) {
        // If the layout has no view_banner, bannerView stays null and bind does nothing.
        if (bannerView == null) {
            return;
        }
        moduleBean = bean;
        items = bean.getMallEntranceItems();
        bannerView.setViewFactory(new EntranceImageFactory());
        bannerView.setData(items);
        bannerView.setOnItemClickListener(new BannerClickListener(this));
        bannerView.start();
    }
    
    public static ShopBannerHolder create(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_holder_banner, parent, false);
        return new ShopBannerHolder(view);
    }
    
    /**
     * 为每个 banner 项创建图片 View
     */
    private class EntranceImageFactory implements BannerView.BannerItemViewFactory<MallEntranceItem> {
        
        @Override
        public View createView(MallEntranceItem data, int position, ViewGroup parent) {
            Context context = parent.getContext();
            // A GIF-capable image view lets animated banner images play, and FIT_XY stretches each
            // image to fill the banner item.
            GifImageView imageView = new GifImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loading uses the application context with default image options.
            ImageLoader.loadImage(context.getApplicationContext(),imageView, data.getImg(),
                    new ImageOptions.Builder().build());
            return imageView;
        }
        
    }
    
}
