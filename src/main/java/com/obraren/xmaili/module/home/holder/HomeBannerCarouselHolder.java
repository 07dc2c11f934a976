/*
 * Top-of-home carousel that tints a background strip with the colour of the page on show. The
 * constructor sizes the status spacer and the background views from the status-bar height.
 * bindData resets per-bind state and installs the page factory, listeners and autoplay. Each
 * created page loads its image twice: once for display and once as a bitmap that flows through
 * HomeBannerBitmapTarget and Palette into colorCache. HomeBannerPageChangeListener then paints
 * background from colorCache, and HomeBannerPaletteListener paints page 0 directly when its colour
 * arrives.
 */
package com.obraren.xmaili.module.home.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.view.banner.BannerView;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.HashMap;
import java.util.List;

public class HomeBannerCarouselHolder extends RecyclerView.ViewHolder {

    MallModuleBean module;
    BannerView banner;
    List<MallEntranceItem> items;
    final View background;
    /**
     * Page index to dominant ARGB colour. It is filled asynchronously, so a page may have no entry
     * yet.
     */
    HashMap<Integer, Integer> colorCache = new HashMap<>();
    /**
     * Updated by the page-change listener; the palette listener checks it to decide whether page
     * 0's colour may be painted immediately.
     */
    int currentPage = 0;

    public HomeBannerCarouselHolder(View view, int orientation) {
        super(view);
        Context context = view.getContext();
        View statusView = view.findViewById(R.id.bar_status);
        // Status bar plus 56dp; for example 72px plus 168px (56dp at 3x) gives 240px.
        int topHeight = StatusBarUtils.getStatusBarHeight(context) + context.getResources().getDimensionPixelOffset(R.dimen.cpt_56dp);
        setViewHeight(statusView, topHeight);
        // Extends 75dp beyond the title area so the tinted strip reaches behind the top of the
        // banner.
        int backgroundHeight = StatusBarUtils.getStatusBarHeight(context) + context.getResources().getDimensionPixelOffset(R.dimen.cpt_56dp) + context.getResources().getDimensionPixelOffset(R.dimen.cpt_75dp);
        background = view.findViewById(R.id.view_banner_bg);
        setViewHeight(background, backgroundHeight);
        View viewBannerBlack = view.findViewById(R.id.view_banner_black_bg);
        setViewHeight(viewBannerBlack, backgroundHeight);
        banner = view.findViewById(R.id.view_banner);
    }

    private void setViewHeight(View view, int height) {
        // Below API 19 and when a view has no layout params yet, the height from the layout XML is
        // kept.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public void bindData(MallModuleBean bean) {
        module = bean;
        items = bean.getMallEntranceItems();
        // Clearing before the new data arrives stops colours of old pages being applied to new
        // pages with the same index.
        colorCache.clear();
        currentPage = 0;
        banner.setViewFactory(new HomeBannerViewFactory());
        banner.setData(items);
        banner.setOnItemClickListener(new HomeBannerItemClickListener(this));
        banner.setOnPageChangeListener(new HomeBannerPageChangeListener(this));
        banner.start();
    }

    private class HomeBannerViewFactory implements BannerView.BannerItemViewFactory<MallEntranceItem> {

        @Override
        public View createView(MallEntranceItem item, int position, ViewGroup parent) {
            Context context = parent.getContext();
            View bannerView = LayoutInflater.from(context).inflate(R.layout.item_home_view_banner, null);
            FrameLayout layout = bannerView.findViewById(R.id.fl_banner_image);
            // Screen width minus 6dp on each side, at a 363:150 ratio; for example 1080 - 36 =
            // 1044 wide gives 1044*150/363 = 431 high.
            int width = ScreenUtils.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.cpt_6dp) * 2;

            int height = width * 150 / 363;
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                layout.setLayoutParams(layoutParams);
            }

            ImageView bannerImg = bannerView.findViewById(R.id.banner_image);
            ImageLoader.loadImage(context, bannerImg, item.getImg());
            // A second, separate bitmap request feeds colour extraction; the ImageLoader call
            // above handles what is displayed.
            loadBannerImage(bannerImg, item.getImg(), position);
            return bannerView;
        }
    }

    private void loadBannerImage(View view, String img, int position) {
        // Glide.with(view) ties the request to the view's lifecycle.
        Glide.with(view).asBitmap().load(img)
                .into(new HomeBannerBitmapTarget(this, position));
    }

    void applyPaletteColor(@NonNull Bitmap bitmap, int position) {
        // Palette computes the colours off the main thread and reports the result to the listener.
        Palette.from(bitmap).generate(new HomeBannerPaletteListener(this, position));
    }
}
