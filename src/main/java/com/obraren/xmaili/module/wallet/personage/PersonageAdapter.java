/*
 * Shows income entries in a RecyclerView with one row type built by PersonageViewHolder; setData
 * stores a copy of the list without null entries and redraws every row.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.module.wallet.personage.view.PersonageViewHolder;

import java.util.ArrayList;

public class PersonageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<WalletIncomeBean> items;

    public PersonageAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PersonageViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PersonageViewHolder instances are bound; any other holder is left as created.
        if (holder instanceof PersonageViewHolder){
            ((PersonageViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set, or was set to null, gives zero rows.
        return items != null ? items.size() : 0;
    }

    public void setData(ArrayList<WalletIncomeBean> items){
        // After filtering, items has no null entries, so bindData never receives null.
        this.items = filterNonNull(items);
        notifyDataSetChanged();
    }

    /**
     * 过滤空数据
     */
    public ArrayList<WalletIncomeBean> filterNonNull(ArrayList<WalletIncomeBean> list){
        // Builds a new list, so the caller's list is left unchanged; null input is returned as
        // null, and an empty list gives a new empty list.
        if (list != null){
            ArrayList<WalletIncomeBean> re = new ArrayList<>();
            for (int i=0; i<list.size(); i++){
                if (list.get(i) != null){
                    re.add(list.get(i));
                }
            }
            return re;
        }
        return list;
    }
}
