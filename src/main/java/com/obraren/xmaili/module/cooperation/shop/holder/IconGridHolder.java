/*
 * Module row that shows the module's entries in a four-column grid. The grid, its top padding and
 * its adapter are set up once per holder. bind passes the module and columnCount * 2, which is 8,
 * to the adapter and then refreshes the grid.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.view.WrapHeightGridView;
import com.obraren.xmaili.module.cooperation.shop.adapter.ShopIconGridAdapter;

public class IconGridHolder extends RecyclerView.ViewHolder {
    
    private WrapHeightGridView gridView;
    private ShopIconGridAdapter adapter;
    
    /**
     * This value sets the grid's column count and the number passed in bind, so changing it
     * changes both.
     */
    private static final int columnCount = 4;
    
    public IconGridHolder(View itemView) {
        super(itemView);
        gridView = itemView.findViewById(R.id.gridview_view_icon);
        gridView.setNumColumns(columnCount);
        // Only the top gets padding, taken from the 16dp dimension, which puts space above the
        // first row.
        gridView.setPadding(0, itemView.getResources().getDimensionPixelOffset(R.dimen.cpt_16dp), 0, 0);
        adapter = new ShopIconGridAdapter(itemView.getContext());
        gridView.setAdapter(adapter);
    }
    
    public static IconGridHolder create(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_holder_icon_girdview, parent, false);
        return new IconGridHolder(view);
    }
    
    public void bind(MallModuleBean bean) {
        adapter.bindModule(bean, columnCount * 2);
        adapter.notifyDataSetChanged();
    }
    
}
