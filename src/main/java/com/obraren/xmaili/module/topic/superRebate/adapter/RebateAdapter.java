/*
 * Fills a RecyclerView with rebate topic entries. Each entry is turned into a ProductBean and
 * drawn by the row's CommonProductLineView, together with a click-statistics bean. The overridden
 * create and bind callbacks only forward to the public createHolder and bindHolder.
 */
package com.obraren.xmaili.module.topic.superRebate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.module.common.view.CommonProductLineView;

import java.util.List;

public class RebateAdapter extends RecyclerView.Adapter<RebateAdapter.RebateViewHolder> {

    private final Context context;
    private List<TopicResultNetBean.InfoListBean> items;


    public RebateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list and redraws every row; a null list shows as empty.
     */
    public void setItems(List<TopicResultNetBean.InfoListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RebateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RebateViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public RebateViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rebate_vertical_holder, parent, false);
        return new RebateViewHolder(view);
    }


    public void bindHolder(RebateViewHolder holder, int position) {
        TopicResultNetBean.InfoListBean infoListBean = items.get(position);
        ProductBean productBean = infoListBean.parseToProductBean();
        holder.productLine.bindProduct(productBean, buildStatistics(productBean));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first
        // setItems.
        return items == null ? 0 : items.size();
    }

    private NewModClickStatisticsBean buildStatistics(ProductBean productBean) {
        // Every row reports under the same fixed page name and page type, varying only by the
        // product's source id, title and position.
        return new NewModClickStatisticsBean.Builder("超级返利",
                productBean.getSourceId(),
                productBean.getTitle())
                .setPosition(productBean.getPosition()).setPageTitle("超级返利")
                .setPageType("专题")
                .build();
    }

    public class RebateViewHolder extends RecyclerView.ViewHolder {

        CommonProductLineView productLine;

        RebateViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a CommonProductLineView with id rebate_view, or this
            // cast fails.
            productLine = (CommonProductLineView) itemView.findViewById(R.id.rebate_view);
        }
    }

}
