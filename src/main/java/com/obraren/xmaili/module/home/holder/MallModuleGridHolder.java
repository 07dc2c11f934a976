package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.module.home.adapter.HomeIconGridAdapter;

/**
 * Icon grid of a module: at most two rows of four icons, each opening its entrance item.
 */
public class MallModuleGridHolder extends RecyclerView.ViewHolder {

    private static final int MAX_ICONS = 8;

    private final HomeIconGridAdapter adapter;

    public MallModuleGridHolder(View view, int viewType) {
        super(view);
        adapter = new HomeIconGridAdapter(view.getContext());
        ((GridView) view.findViewById(R.id.grid_icon)).setAdapter(adapter);
    }

    public void bind(MallModuleBean module) {
        adapter.bind(module, MAX_ICONS);
    }
}
