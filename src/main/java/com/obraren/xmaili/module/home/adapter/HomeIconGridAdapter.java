/*
 * Shows up to a given number of entrance icons from one module as grid cells. bind stores the
 * module and its entrance list, caps the row count and redraws. getView fills a recycled cell with
 * the item's title and image and tags the cell with that item. The click listener reads the item
 * back from the tag and passes it, with the module, to ClickTracker for navigation and tracking.
 */
package com.obraren.xmaili.module.home.adapter;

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
import com.obraren.xmaili.module.home.tracking.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeIconGridAdapter extends BaseAdapter {
    private List<MallEntranceItem> items = new ArrayList<>();
    /**
     * Rows reported to the grid, which can be fewer than items holds, so getCount does not use
     * items.size().
     */
    private int count = 0;
    MallModuleBean module;

    private final LayoutInflater inflater;

    public HomeIconGridAdapter(Context context) {
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void bind(MallModuleBean module, int columnCount) {
        this.module = module;
        items = module.getMallEntranceItems();
        // Caps rows at columnCount and treats a null list as zero, e.g. 6 items with 4 columns
        // shows 4 cells; items may itself stay null, and the grid then asks for no rows because
        // count is 0.
        count = Math.min(items != null ? items.size() : 0, columnCount);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_home_holder_icon_item, null);
            vh.icon = convertView.findViewById(R.id.icon_img);
            vh.title = convertView.findViewById(R.id.icon_title);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MallEntranceItem item = items.get(position);
        vh.title.setText(item.getTitle());
        ImageLoader.loadImage(context.getApplicationContext(), vh.icon, item.getTitleImg());
        // Stored under the icon_img id key, apart from the holder tag, so the cell always carries
        // the item of the position it last showed.
        convertView.setTag(R.id.icon_img, item);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the tag at click time rather than captured, so a recycled cell reports
                // its current item.
                MallEntranceItem item = (MallEntranceItem) v.getTag(R.id.icon_img);
                ClickTracker.trackEntryClick(v.getContext(), module, item);
            }
        });
        return convertView;
    }

    private class ViewHolder {

        GifImageView icon;
        TextView title;

    }
}
