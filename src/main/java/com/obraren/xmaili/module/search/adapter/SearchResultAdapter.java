/*
 * RecyclerView adapter for search results that mixes product beans and a footer bean in one list.
 * The class of each item picks its view type. Through getViewTypeAt, that view type also serves as
 * the grid span size: a rebate product takes one span, and the footer or a product without rebate
 * takes two. getItemCount can hide the last item of an odd-length list, and hasRebate also decides
 * the item decoration's insets.
 */
package com.obraren.xmaili.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.module.search.provider.FooterBean;
import com.obraren.xmaili.module.search.provider.FooterViewBinder;
import com.obraren.xmaili.module.search.provider.SearchViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<Object> items = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * getViewTypeAt also returns these values as span sizes, so changing them changes the grid
     * layout.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_FOOTER = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PRODUCT) {
            return SearchViewHolder.createViewHolder(context, parent);
        } else if (viewType == TYPE_FOOTER) {
            return FooterViewBinder.createViewHolder(context, parent);
        } else {
            // Any other type, such as 0 from getItemViewType, falls back to a product holder.
            return SearchViewHolder.createViewHolder(context, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            // A click statistics bean is built on every bind from the product's source id, title
            // and position.
            ProductBean productBean = ((ProductBean) items.get(position));
            //新版发送点击数据统计
            NewModClickStatisticsBean bean = buildClickStatistics(productBean);
            ((SearchViewHolder) holder).bindData(productBean, bean);
        }
        if (holder instanceof FooterViewBinder) {
            ((FooterViewBinder) holder).bindData(((FooterBean) items.get(position)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ProductBean) {
            return TYPE_PRODUCT;
        } else if (items.get(position) instanceof FooterBean) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public int getItemCount() {

        /**
         *  使用grideLayout，　奇数的最后一个占满一行。加载更多占满一行。所以奇数条条数为原来-1
         */
        if (items == null || items.size() < 1) {
            return 0;
        }

        if (items.get(items.size() - 1) instanceof FooterBean) {
            // When the footer is last, every item is shown.
            return items != null ? items.size() : 0;
        } else {

            int num = 0;
            /**
             * 产品数量是奇数的情况下，如果大于　４　 加载更多按钮占满;　小于等于 4 产品占满节后一行
             * 例如: 7 个　　产品和加载更多按钮　７－１
             *       1-4 个　产品和加载更多按钮 按照数量来展示
             */
            if (items.size() % 2 == 0) {
                num = items.size();
            } else {
                // Odd counts without a footer: 7 items show 6, 5 show 4, and 3 show 3; even counts
                // such as 8 show 8.
                num = items.size() > 4 ? items.size() - 1 : items.size();
            }

            return num;
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        // The list is replaced by a copy without nulls, so getItems returns that copy and not the
        // caller's list.
        this.items = items;
        this.items = removeNulls(this.items);
        notifyDataSetChanged();
    }

    public List<Object> removeNulls(List<Object> items) {
        if (items != null) {
            List<Object> undeleted = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    undeleted.add(items.get(i));
                }
            }
            return undeleted;
        }
        return items;
    }

    /**
     * 新版本点击事件统计
     */
    private NewModClickStatisticsBean buildClickStatistics(ProductBean bean) {
        String sourceid = bean.getSourceId();
        String productName = bean.getTitle();
        // The page and activity-type labels are fixed strings, and the product position serves as
        // both the module id and the activity id.
        NewModClickStatisticsBean newModClickStatisticsBean = new NewModClickStatisticsBean.Builder("\u641c\u7d22\u9875", sourceid, productName)
                .withModId(bean.getPosition())
                .withActivityType("\u641c\u7d22")
                .withActivityId(bean.getPosition())
                .build();
        return newModClickStatisticsBean;
    }

    /**
     * 根据数据类型返回 viewType
     *
     * @return viewType
     */
    public int getViewTypeAt(int position) {
        // The footer check comes first. A rebate product then gets 1 span, and anything else,
        // including a product without rebate or an empty list, gets 2.
        if ((items != null && items.size() > 0) && items.get(position) instanceof FooterBean) {
            return TYPE_FOOTER;
        }

        if (hasRebate(position)) {
            return TYPE_PRODUCT;
        }

        return TYPE_FOOTER;
    }

    /**
     * 当前数据是否有返利价格，如果没有不显示详情，查看更多满占满一行
     */
    public boolean hasRebate(int position) {
        // A null or empty list answers false before any index is read.
        if ((items == null || items.size() < 1)) {
            return false;
        }

        if (items.get(position) instanceof ProductBean) {
            // Only a positive rebate amount counts; zero or a negative amount is treated as no
            // rebate.
            return ((ProductBean) items.get(position)).getRebateAmount() > 0;
        } else {
            return false;
        }
    }
}
