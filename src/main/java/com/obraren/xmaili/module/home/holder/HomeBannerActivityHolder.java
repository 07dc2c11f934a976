/*
 * Shows a single full-width activity banner image for a mall module. The constructor fixes the
 * image height once from the screen size. bindData shows the module's first entrance item, loads
 * it at exactly that size, and stores the item in a view tag. The click handler reads that tag and
 * passes the item, with the last bound module, to ClickTracker.
 */
package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.module.home.tracking.ClickTracker;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeBannerActivityHolder extends RecyclerView.ViewHolder {

    private GifImageView bannerImage;
    /**
     * Read at click time, so a click reports the module from the latest bindData call.
     */
    MallModuleBean module;
    private List<MallEntranceItem> items;
    private int bannerWidth, bannerHeight;

    public HomeBannerActivityHolder(View view) {
        super(view);
        bannerImage = view.findViewById(R.id.img_banner);
        // Using the shorter screen side keeps the size the same in portrait and landscape.
        bannerWidth = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // Aspect ratio 750:352; for example a width of 1080 gives 1080*352/750 = 506 after integer
        // division.
        bannerHeight = bannerWidth * 352 / 750;
        // The cast requires the image's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        // When the image has no layout params yet, MATCH_PARENT × WRAP_CONTENT params are created.
        // The computed height is then applied to the image.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = bannerHeight;
        bannerImage.setLayoutParams(layoutParams);
    }

    public void bindData(MallModuleBean bean) {
        // A null bean leaves the previous module, image and listener in place.
        if (bean == null) {
            return;
        }
        module = bean;
        items = bean.getMallEntranceItems();
        // With no items, module is already updated but the image and listener from an earlier bind
        // stay as they were.
        if (items == null || items.size() == 0) {
            return;
        }
        MallEntranceItem item = items.get(0);
        ImageLoader.loadImage(bannerImage.getContext(), bannerImage,
                item.getImg(), new ImageOptions.Builder()
                        .setOverride(bannerWidth, bannerHeight).build());
        // The item is stored on the view so the shared click logic reads whichever item was bound
        // last.
        bannerImage.setTag(R.id.img_banner, item);
        bannerImage.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                MallEntranceItem item = (MallEntranceItem) v.getTag(R.id.img_banner);
                ClickTracker.trackEntryClick(v.getContext(), module, item);
            }
        });
    }
}
