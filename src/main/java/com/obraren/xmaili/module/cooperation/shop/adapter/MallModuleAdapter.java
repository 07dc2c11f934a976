/*
 * Renders the mall home page as a list of modules whose holder type comes from each module's own
 * type value. getItemViewType reads that value, onCreateViewHolder maps it to a banner, icon-grid
 * or activity-banner holder, and onBindViewHolder picks the bind call by the holder's class.
 * setModules replaces the whole list and redraws.
 */
package com.obraren.xmaili.module.cooperation.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.module.cooperation.shop.holder.IconGridHolder;
import com.obraren.xmaili.module.cooperation.shop.holder.ShopBannerActivityHolder;
import com.obraren.xmaili.module.cooperation.shop.holder.ShopBannerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 商城模块
 */


public class MallModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MallModuleBean> modules = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // Type 1 gives a banner and 2 an icon grid. Type 6 or any other value, including the 0
        // returned for out-of-range positions, gives an activity banner.
        switch (viewType) {
            case 1:
                holder = ShopBannerHolder.create(context, parent, viewType);
                break;
            case 2:
                holder = IconGridHolder.create(context, parent, viewType);
                break;
            case 6:
                holder = ShopBannerActivityHolder.create(context, parent, viewType);
                break;
            default:
                holder = ShopBannerActivityHolder.create(context, parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopBannerHolder) {
            ((ShopBannerHolder) holder).bind(modules.get(position));
        } else if (holder instanceof IconGridHolder) {
            ((IconGridHolder) holder).bind(modules.get(position));
        } else if (holder instanceof ShopBannerActivityHolder) {
            ((ShopBannerActivityHolder) holder).bind(modules.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return modules != null ? modules.size() : 0;
    }

    /**
     * A null list is accepted and shows no rows, since getItemCount then returns 0.
     */
    public void setModules(List<MallModuleBean> modules) {
        this.modules = modules;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a module whose type is 2 at position 0 yields 2 and gets an IconGridHolder.
        return position < modules.size() ? modules.get(position).getMallModule().getType() : 0;
    }
}
