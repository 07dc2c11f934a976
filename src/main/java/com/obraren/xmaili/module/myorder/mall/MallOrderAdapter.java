/*
 * Shows mall orders in a RecyclerView with one row type from MallOrderViewHolder. setOrders
 * replaces the whole list after dropping null entries and then redraws every row.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.module.myorder.mall.view.MallOrderViewHolder;

import java.util.ArrayList;

public class MallOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MallOrderBean> orders;

    public MallOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MallOrderViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallOrderViewHolder) {
            MallOrderViewHolder viewHolder = (MallOrderViewHolder) holder;
            // position indexes the filtered list, so no row is bound to a null order.
            viewHolder.bind(orders.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any orders
        // arrive.
        return (orders != null ? orders.size() : 0);
    }

    public void setOrders(ArrayList<MallOrderBean> mallOrderBeans) {
        // For non-null input the adapter keeps a new list, so later changes to the caller's list
        // do not reach it until setOrders is called again.
        orders = filterNulls(mallOrderBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns null for null input; otherwise returns a new list in the same order without nulls,
     * so [a, null, b] becomes [a, b].
     */
    public ArrayList<MallOrderBean> filterNulls(ArrayList<MallOrderBean> mallOrderBeans) {
        if (mallOrderBeans != null) {
            ArrayList<MallOrderBean> betterResult = new ArrayList<>();
            for (int i = 0; i < mallOrderBeans.size(); i++) {
                if (mallOrderBeans.get(i) != null) {
                    betterResult.add(mallOrderBeans.get(i));
                }
            }
            mallOrderBeans = betterResult;
        }
        return mallOrderBeans;
    }
}
