/*
 * Shows association list entries as RecyclerView rows and shows at most four rows unless show-all
 * is switched on. Both setters replace state and then redraw every row. Each row inflates the same
 * layout, and AssociationListHolder fills it from the entry at that position.
 */
package com.obraren.xmaili.module.association.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.module.association.list.holder.AssociationListHolder;

import java.util.List;

/**
 * <p>列表适配器</p>
 */
public class AssociationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AssociationListBean.ListBean> associations;
    private final Context context;
    private boolean showAll;

    public AssociationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is accepted and gives zero rows, because getItemCount checks for it before any
     * list access.
     */
    public void setAssociations(List<AssociationListBean.ListBean> associations) {
        this.associations = associations;
        notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_association_list_holder, parent, false);
        return new AssociationListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AssociationListHolder) {
            AssociationListHolder listHolder = (AssociationListHolder) holder;
            // The position is always below getItemCount, which never exceeds the list size, so
            // this lookup stays in range.
            listHolder.bind(associations.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Starts at the four-row cap. With 7 entries and showAll false, the count stays 4. With 3
        // entries it drops to 3. A null list gives 0.
        int count = 4;
        if (associations == null) {
            count = 0;
        } else if (showAll) {
            count = associations.size();
        } else {
            if (associations.size() <= 4) {
                count = associations.size();
            }
        }
        return count;
    }
}
