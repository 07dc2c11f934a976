/*
 * Row holder that inflates R.layout.item_footer_bean and shows it as it is. createViewHolder is
 * the factory, and bindData takes an EmptyBean but sets nothing, so every row looks the same.
 */
package com.obraren.xmaili.module.search.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;

/**
 * Empty View的ViewHolder
 */
public class EmptyViewBinder extends RecyclerView.ViewHolder {


    public EmptyViewBinder(View itemView) {
        super(itemView);
    }

    public static EmptyViewBinder createViewHolder(Context context, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.item_footer_bean, parent, false);
        return new EmptyViewBinder(itemView);
    }

    public void bindData(EmptyBean footerBean) {
    }
}
