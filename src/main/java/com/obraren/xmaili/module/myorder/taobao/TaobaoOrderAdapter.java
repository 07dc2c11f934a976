/*
 * Shows MallOrderBean rows with a single view type: TaoBaoOrderViewHolder.create builds each row
 * and bind fills it. setOrders stores a copy with null entries removed and refreshes the whole
 * list, and a null list gives zero items.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.module.myorder.taobao.view.TaoBaoOrderViewHolder;

import java.util.ArrayList;

public class TaobaoOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Either null or a list with no null elements, as set by filterNonNull.
     */
    private ArrayList<MallOrderBean> orderList;
    private Context context;

    public TaobaoOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TaoBaoOrderViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true, as onCreateViewHolder only returns TaoBaoOrderViewHolder.
        if (holder instanceof TaoBaoOrderViewHolder) {
            ((TaoBaoOrderViewHolder) holder).bind(orderList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return orderList!=null?orderList.size():0;
    }

    public void setOrders(ArrayList<MallOrderBean> orderList) {
        // Orders appended to the caller's list later do not reach this copy until setOrders runs
        // again.
        this.orderList = filterNonNull(orderList);
        notifyDataSetChanged();
    }

    //过滤掉null的元素
    public ArrayList<MallOrderBean> filterNonNull(ArrayList<MallOrderBean> list) {

        ArrayList<MallOrderBean> list2 = null;

        // Null in gives null out; otherwise a new list, e.g. [a, null, b] becomes [a, b].
        if (list != null) {
            list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    list2.add(list.get(i));
                }
            }
        } else {
            list2 = list;
        }

        return list2;
    }
}
