/*
 * Feeds search results to a RecyclerView with one row type, and ShopSearchHolder builds and fills
 * every row. setItems swaps in a copy of the given list with null entries removed. clearItems
 * empties the current list in place. Both end with a full refresh.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;
import com.obraren.xmaili.module.cooperation.shopSearch.provider.ShopSearchHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty and non-null; setItems replaces the reference rather than the contents.
     */
    private List<ShopSearchBean.ListBean> items = new ArrayList<>();

    public ShopSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ShopSearchHolder.create(context, parent);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a ShopSearchHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopSearchHolder) holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setItems stores when given null.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ShopSearchBean.ListBean> items) {
        this.items = filterNonNull(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the list and skips nulls, so onBindViewHolder never gets a null bean and the caller's
     * list is not the one kept. A null argument is returned unchanged. For example, [a, null, b]
     * becomes a new list [a, b].
     */
    public List<ShopSearchBean.ListBean> filterNonNull(List<ShopSearchBean.ListBean> items) {
        if (items != null) {
            List<ShopSearchBean.ListBean> newItems = new ArrayList<>();
            for (int i = 0; i < items.size(); ++i) {
                ShopSearchBean.ListBean item = items.get(i);
                if (item != null) {
                    newItems.add(item);
                }
            }
            items = newItems;
        }
        return items;
    }

}
