/*
 * Shows one past search term in a list row. createViewHolder inflates
 * R.layout.item_search_history_bean. bindData puts the term into its TextView and attaches a
 * SearchHistoryClickListener, which repeats that search when the text is tapped.
 */
package com.obraren.xmaili.module.search.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obraren.xmaili.R;

public class SearchHistoryHolder extends RecyclerView.ViewHolder {

    private View mRoot;

    public SearchHistoryHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mRoot = itemView;
    }

    public static SearchHistoryHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_search_history_bean, parent, false);
        return new SearchHistoryHolder(itemView, context);
    }

    public void bindData(@NonNull String content) {
        TextView textView = mRoot.findViewById(R.id.tv_search_history_conetnt);
        // Null or empty content shows as an empty string, but the listener still receives the raw
        // value.
        textView.setText(TextUtils.isEmpty(content) ? "" : content);
        textView.setOnClickListener(new SearchHistoryClickListener(this, content));
    }
}
