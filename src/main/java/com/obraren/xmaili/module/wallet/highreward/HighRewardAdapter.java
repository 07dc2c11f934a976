/*
 * Shows income records in a RecyclerView. setItems stores a copy of the list with null entries
 * removed and redraws the whole list, and HighRewardViewHolder creates and fills each row.
 */
package com.obraren.xmaili.module.wallet.highreward;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.module.wallet.highreward.view.HighRewardViewHolder;

import java.util.ArrayList;

/**
 * 全部奖励适配器
 *
 */
public class HighRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<WalletIncomeBean> items;
    private Context context;

    public HighRewardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HighRewardViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other holder type are left unbound.
        if(holder instanceof HighRewardViewHolder){
            ((HighRewardViewHolder)holder).bind(items.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setItems, or after setItems(null), items is null and the list shows
        // zero rows.
        return items != null ? items.size() : 0;
    }


    public void setItems(ArrayList<WalletIncomeBean> items) {
        this.items = filterNonNull(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null for null input. Otherwise it returns a new list that keeps the order but drops
     * nulls, so [a, null, b] becomes [a, b], and the caller's list is not modified.
     */
    public ArrayList<WalletIncomeBean> filterNonNull(ArrayList<WalletIncomeBean> datas) {
        ArrayList<WalletIncomeBean> result = datas;
        if(datas != null){
            result = new ArrayList<>();
            for (int i=0;i<datas.size();i++){
                if(datas.get(i) !=null ){
                    result.add(datas.get(i));
                }
            }
        }

        return result;
    }
}
