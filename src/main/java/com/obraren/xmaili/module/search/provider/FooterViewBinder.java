/*
 * Row holder for the list footer. createViewHolder inflates R.layout.item_footer_bean, and
 * bindData takes a FooterBean but sets nothing, so the footer always shows the layout unchanged.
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
 * FooterBean的ViewHolder
 */
public class FooterViewBinder extends RecyclerView.ViewHolder {


    public FooterViewBinder(View itemView) {
        super(itemView);
    }

    public static FooterViewBinder createViewHolder(Context context, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.item_footer_bean, parent, false);
        return new FooterViewBinder(itemView);
    }

    public void bindData(FooterBean footerBean) {
    }
}
