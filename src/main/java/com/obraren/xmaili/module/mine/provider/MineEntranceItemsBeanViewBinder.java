/*
 * Fills one entrance cell from a MallEntranceItem: the title text, the icon loaded by ImageLoader,
 * and a click that navigates to the item's redirect URL and then sends a click event to
 * SensorsTracker. The ViewHolder looks up its two views once, when the cell is inflated, so each
 * bind only sets content. The tracked mod id is the item's position, which
 * MallEntranceUtils.attachModuleInfo sets from 1 in list order, so items should pass through it
 * before they are bound.
 */
package com.obraren.xmaili.module.mine.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One cell of the Mine tab's entrance grids: icon and title; a tap opens the item's link.
 */
public class MineEntranceItemsBeanViewBinder extends ItemViewBinder<MallEntranceItem, MineEntranceItemsBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // False for attachToRoot: the parent still supplies the layout params, and RecyclerView
        // attaches the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_mine_entrance, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MallEntranceItem item) {
        holder.title.setText(item.getTitle());
        ImageLoader.loadImage(holder.itemView.getContext(), holder.icon, item.getImg());
        // Set again on each bind, replacing the listener left by the item this recycled holder
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.navigate(item.getRedirectUrl(), v.getContext());
                SensorsTracker.trackNewModClick(new NewModClickStatisticsBean.Builder("我的",
                        String.valueOf(item.getId()), item.getTitle()).withModId(item.getPosition())
                        .withActivityType("专题").build());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_entrance_icon);
            title = itemView.findViewById(R.id.tv_entrance_title);
        }
    }
}
