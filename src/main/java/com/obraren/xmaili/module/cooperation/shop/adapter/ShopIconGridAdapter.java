package com.obraren.xmaili.module.cooperation.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Description: 图标列表的网格适配器
 */

public class ShopIconGridAdapter extends BaseAdapter {

    private List<MallEntranceItem> entranceItems = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Number of cells shown. It is never more than maxCount or the number of items, so getView
     * stays inside the list.
     */
    private int count = 0;
    /**
     * 用于点击埋点info
     */
    MallModuleBean module;

    public ShopIconGridAdapter(Context context) {
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * module must not be null. It is kept for click tracking.
     */
    public void bindModule(MallModuleBean module, int maxCount) {
        this.module = module;
        entranceItems = module.getMallEntranceItems();
        // With 10 items and maxCount 8, the grid shows 8 cells. A null item list shows 0.
        count = Math.min(entranceItems != null ? entranceItems.size() : 0, maxCount);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return entranceItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ItemViewHolder holder;

        // Recycled cells keep their view holder in the plain tag and their bound item under
        // R.id.icon_img. Only the item tag is refreshed on each bind.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.view_shop_holder_icon_item, null);
            holder.icon = (GifImageView) convertView.findViewById(R.id.icon_img);
            holder.title = (TextView) convertView.findViewById(R.id.icon_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.icon_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        MallEntranceItem item = entranceItems.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubTitle());

        ImageLoader.loadImage(context.getApplicationContext(), holder.icon, item.getTitleImg());
        convertView.setTag(R.id.icon_img, item);
        // A new listener is made on each bind. It reads the item tag set just above, so that tag
        // must be set first.
        convertView.setOnClickListener(new ShopIconGridAdapter$1(this));

        return convertView;
    }

    private class ItemViewHolder {
        GifImageView icon;
        TextView title;
        TextView subtitle;
    }

}
