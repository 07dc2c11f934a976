/*
 * Feeds a RecyclerView from the two-section list that setData receives. The entrance items of
 * every non-empty mall module are merged into one banner row at position 0, and one row per
 * article follows. getItemViewType, getItemCount and onBindViewHolder all shift article positions
 * by one only while the banner list is non-empty, so the three must stay in step. Taps in both
 * kinds of row go through NavigationUtils with the adapter's context, and an article tap first
 * reports the read through CommunityApi.requestTopics.
 */
package com.obraren.xmaili.module.community.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.college.ArticleInfoBean;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.community.a.CommunityApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院列表：第一行是商学院模块的图片（有图片时），其后每篇文章一行。
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 can be the banner type, and only when there are banner items.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_ARTICLE = 1;

    private Context context;
    /**
     * Both lists start empty, so the item count is 0 until setData runs; setData replaces the
     * lists rather than clearing them.
     */
    private List<MallEntranceItem> banners = new ArrayList<>();
    private List<ArticleInfoBean> articles = new ArrayList<>();

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes ArticlePresenter's sections: [0] the mall modules, whose entrance items all go into the
     * banner row, and [1] the articles. A null section shows nothing.
     */
    public void setData(ArrayList<ArrayList> sections) {
        // New lists on every call, so earlier rows disappear even when the new sections are null
        // or too short.
        banners = new ArrayList<>();
        articles = new ArrayList<>();
        // Both index 0 and index 1 are read, so a list with a single section shows nothing at all.
        if (sections != null && sections.size() > 1) {
            // The raw section list is assigned without a check; elements are cast to
            // MallModuleBean only inside the loop, where a wrong element type throws
            // ClassCastException.
            List<MallModuleBean> modules = sections.get(0);
            if (modules != null) {
                for (MallModuleBean module : modules) {
                    // Skips null modules and modules whose isItemEmpty is true, so an all-empty
                    // module list leaves no banner row.
                    if (module != null && !module.isItemEmpty()) {
                        banners.addAll(module.getMallEntranceItems());
                    }
                }
            }
            if (sections.get(1) != null) {
                articles.addAll(sections.get(1));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with banners, position 0 is the banner and positions 1 and up are articles;
        // without banners, every position is an article.
        return banners.isEmpty() || position > 0 ? TYPE_ARTICLE : TYPE_BANNER;
    }

    @Override
    public int getItemCount() {
        // Example: banners plus 3 articles gives 4 rows; no banners and 3 articles gives 3 rows.
        return (banners.isEmpty() ? 0 : 1) + articles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(inflater.inflate(R.layout.item_article_banner, parent, false));
        }
        return new ArticleHolder(inflater.inflate(R.layout.item_article_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with banners, position 2 binds articles.get(1); without banners it binds
        // articles.get(2).
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(banners);
        } else {
            ((ArticleHolder) holder).bind(articles.get(banners.isEmpty() ? position : position - 1));
        }
    }

    /**
     * 商学院模块：一排图片，点击打开各自的跳转地址
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        final LinearLayout bannerLayout;

        BannerHolder(View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.ll_article_banner);
        }

        void bind(List<MallEntranceItem> items) {
            // Holders are reused, so old images are removed first; otherwise each bind would add
            // another set of images.
            bannerLayout.removeAllViews();
            for (final MallEntranceItem item : items) {
                ImageView imageView = new ImageView(bannerLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setContentDescription(item.getTitle());
                // Width 0 with weight 1 gives each image an equal share of the row, for example a
                // quarter each with 4 items; the margins are in pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(6, 0, 6, 0);
                bannerLayout.addView(imageView, params);
                ImageLoader.loadImage(context, imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final item from the loop, so every image
                        // opens its own redirect URL.
                        NavigationUtils.navigate(item.getRedirectUrl(), context);
                    }
                });
            }
        }
    }

    /**
     * 文章：图片、标题和阅读数；点击上报阅读并打开文章
     */
    class ArticleHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        final TextView readView;

        ArticleHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_article_img);
            titleView = itemView.findViewById(R.id.tv_article_title);
            readView = itemView.findViewById(R.id.tv_article_read);
        }

        void bind(final ArticleInfoBean article) {
            titleView.setText(article.getTitle());
            // The read count is joined to the suffix as text; for example, 120 shows as "120阅读".
            readView.setText(article.getReadNum() + "阅读");
            ImageLoader.loadImage(context, imageView, article.getImg());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read is reported with the article id before the redirect URL is opened.
                    CommunityApi.requestTopics(article.getId(), context);
                    NavigationUtils.navigate(article.getRedirectUrl(), context);
                }
            });
        }
    }
}
