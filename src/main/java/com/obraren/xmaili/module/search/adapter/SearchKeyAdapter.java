/*
 * RecyclerView adapter for suggested keywords, with one holder type. Each string is bound together
 * with the current search keyword. updateData replaces both the list and the keyword and redraws
 * every row.
 */
package com.obraren.xmaili.module.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.module.search.provider.SearchBlurryKeyHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<String> items = new ArrayList<>();
    private String keyword;

    public SearchKeyAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SearchBlurryKeyHolder.createViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchBlurryKeyHolder) holder).bindData(items.get(position), keyword);
    }

    @Override
    public int getItemCount() {
        // There are zero rows when the list is null, as after updateData(null, ...).
        return items != null ? items.size() : 0;
    }

    public void updateData(List<String> items, String keyword) {
        this.items = items;
        // The keyword is stored before the refresh, so every row that is bound again sees the new
        // one.
        this.keyword = keyword;
        // Rows bind from a copy without nulls, so changes to the caller's list do not affect the
        // adapter.
        this.items = removeNulls(this.items);
        notifyDataSetChanged();
    }

    /**
     * Copies the list in order without null entries, so [a, null] becomes [a]; null input comes
     * back as null.
     */
    public List<String> removeNulls(List<String> items) {
        if (items != null) {
            List<String> undeleted = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    undeleted.add(items.get(i));
                }
            }
            return undeleted;
        }
        return items;
    }

}
