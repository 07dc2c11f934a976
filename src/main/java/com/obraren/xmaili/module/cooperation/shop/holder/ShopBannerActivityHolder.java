/*
 * Module row that shows one static banner image. The constructor fixes the row height from the
 * screen width minus 12dp, at a 177:726 ratio. bind loads the module's first entrance item into
 * the image and tags the view with that item. A tap forwards the tagged item and the module to
 * ShopEntranceTracker, and a module with no items leaves the image and listener as they were.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.view.DelayClickListener;

import java.util.List;

public class ShopBannerActivityHolder extends RecyclerView.ViewHolder {
    
    private ImageView imageView;
    private int imageHeight;
    private int imageWidth;
    
    MallModuleBean moduleBean;
    private List<MallEntranceItem> items;
    
    
    public ShopBannerActivityHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_banner);
        int screenWidth = ScreenUtils.getScreenWidth();
        Resources res = itemView.getContext().getResources();
        int paddingWidth = res.getDimensionPixelOffset(R.dimen.cpt_12dp);
        int width = screenWidth - paddingWidth;
        // For example, a 1080px screen with a 36px margin gives a width of 1044 and a height of
        // 1044*177/726 = 254 after integer division.
        imageHeight = width * 177 / 726;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // If the item view has no layout params, MATCH_PARENT params are created; their height is
        // overwritten right after.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
    
        }
        layoutParams.height = imageHeight;
        itemView.setLayoutParams(layoutParams);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public void bind(MallModuleBean bean) {
        if (bean == null) {
            return;
        }
        // The module is kept in a field, so a tap reports the module from the most recent bind.
        moduleBean = bean;
        items = bean.getMallEntranceItems();
        if (items != null && items.size() > 0) {
            MallEntranceItem item = items.get(0);
            ImageOptions options = new ImageOptions.Builder().setOverride(imageWidth, imageHeight).build();
            ImageLoader.loadImage(imageView.getContext(), imageView, item.getImg(), options);
            // The item is stored on the view's tag, so the click listener reads the item from the
            // latest bind rather than one captured earlier.
            imageView.setTag(R.id.img_banner, item);
            imageView.setOnClickListener(new DelayClickListener() {
                @Override
                public void onDelayClick(View v) {
                    MallEntranceItem tagItem = (MallEntranceItem) v.getTag(R.id.img_banner);
                    ShopEntranceTracker.trackEntranceClick(v.getContext(), moduleBean, tagItem, "【合作商城】首页横幅banner静态图");
                }
            });
        }
    }
    
    
    public static ShopBannerActivityHolder create(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_holder_banner_activity, parent, false);
        return new ShopBannerActivityHolder(view);
    }
}
