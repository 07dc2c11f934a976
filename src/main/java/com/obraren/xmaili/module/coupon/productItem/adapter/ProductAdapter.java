/*
 * Renders the topic items, one ProductViewHolder per row. setProducts does not swap the list at
 * once: it posts an UpdateProductsTask to the UI thread, which installs a null-free copy and
 * refreshes every row. The sort name and material id set through setSortInfo are handed to each
 * bind.
 */
package com.obraren.xmaili.module.coupon.productItem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.coupon.productItem.holder.ProductViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    List<TopicResultNetBean.InfoListBean> products = new ArrayList<>();
    private String sortName;
    private int materialId;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.view_common_product_line_holder, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ProductViewHolder)holder).bind(products.get(position), sortName,materialId);
    }


    @Override
    public int getItemCount() {

        // The list is null when setProducts was given null, because filterNulls passes null
        // through; that case gives zero rows.
        return products != null ? products.size() : 0;
    }

    public void setSortInfo(String sortName, int materialId){
        this.sortName = sortName;
        this.materialId = materialId;
    }

    public void setProducts(List<TopicResultNetBean.InfoListBean> products) {

        // The list changes only when the task runs, so until then getItemCount and the bound rows
        // still reflect the old list.
        TaskRunner.runInUiThread(new UpdateProductsTask(this, products));
    }

    /**
     * Builds a new list that keeps order and duplicates and leaves the input untouched. Example:
     * [a, null, b] gives [a, b].
     */
    public List<TopicResultNetBean.InfoListBean> filterNulls(List<TopicResultNetBean.InfoListBean> products) {
        if (products == null) {
            return null;
        }
        List<TopicResultNetBean.InfoListBean> result = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i) != null) {
                result.add(products.get(i));
            }
        }
        return result;

    }

}
