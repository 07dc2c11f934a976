/*
 * Feeds a grid of mall entrance icons from one module, showing at most a caller-given number of
 * its entries, each with an image, title and subtitle. getView reuses cell views through a tagged
 * holder and stores the cell's entry on the view. The click listener reads that entry back and
 * reports the click together with the module. Every click also hands a join point to the
 * click-tracking aspect.
 */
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
import com.obraren.xmaili.module.cooperation.shop.holder.ShopEntranceTracker;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 图标列表的网格适配器
 */

public class ShopIconGridAdapter extends BaseAdapter {

    private List<MallEntranceItem> entranceItems = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Number of cells shown; getCount returns it instead of the list size so the grid can be
     * capped.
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
     * Caps the cells at maxCount, so 10 entries with maxCount 8 give 8 cells and a null entry list
     * gives 0. The module must not be null, and it is kept for click tracking.
     */
    public void bindModule(MallModuleBean module, int maxCount) {
        this.module = module;
        entranceItems = module.getMallEntranceItems();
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
        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ItemViewHolder holder;

        // Only a freshly inflated cell looks up its child views; a recycled one reuses the holder
        // saved in its tag.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.view_shop_holder_icon_item, null);
            holder.icon = convertView.findViewById(R.id.icon_img);
            holder.title = convertView.findViewById(R.id.icon_title);
            holder.subtitle = convertView.findViewById(R.id.icon_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        MallEntranceItem item = entranceItems.get(position);
        holder.title.setText(item.getTitle());
        holder.subtitle.setText(item.getSubTitle());

        ImageLoader.loadImage(context.getApplicationContext(), holder.icon, item.getTitleImg());
        // The entry is stored under a keyed tag so it does not replace the holder in the plain
        // tag, and the listener reads it from the clicked view.
        convertView.setTag(R.id.icon_img, item);
        // A new listener is set on each bind. It holds the adapter, so it reads whatever module
        // the adapter has at click time.
        convertView.setOnClickListener(new IconCellClickListener(this));

        return convertView;
    }

    private class ItemViewHolder {
        GifImageView icon;
        TextView title;
        TextView subtitle;
    }

    static class IconCellClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickStaticPart;
        final ShopIconGridAdapter adapter;

        static {
            initJoinPoints();
        }

        // Static join point of onClick, handed to the click-tracking aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("ShopIconGridAdapter.java", IconCellClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.cooperation.shop.adapter.ShopIconGridAdapter$IconCellClickListener", "android.view.View", "v", "", "void"), 84);
        }

        IconCellClickListener(ShopIconGridAdapter shopIconGridAdapter) {
            this.adapter = shopIconGridAdapter;
        }

        @Override
        public void onClick(View v) {
            try {
                // The join point is built before tracking so the finally block can pass it to the
                // aspect even when tracking throws.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                try {
                    MallEntranceItem mallEntranceItem = (MallEntranceItem) v.getTag(R.id.icon_img);
                    ShopEntranceTracker.trackEntranceClick(v.getContext(), this.adapter.module, mallEntranceItem, "【合作商城】首页icon展示饼图");
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable unchanged without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
