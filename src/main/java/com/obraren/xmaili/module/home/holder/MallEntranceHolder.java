package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

/**
 * Four entrance cells, two by two. Each shows its item's image and opens the item when tapped; a
 * cell without an item stays empty.
 */
public class MallEntranceHolder extends RecyclerView.ViewHolder {

    MallModuleBean moduleBean;
    private final ImageView[] cells;

    public MallEntranceHolder(View view) {
        super(view);
        cells = new ImageView[]{view.findViewById(R.id.iv_1), view.findViewById(R.id.iv_2),
                view.findViewById(R.id.iv_3), view.findViewById(R.id.iv_4)};
        MallEntranceClickListener clickListener = new MallEntranceClickListener(this);
        for (ImageView cell : cells) {
            cell.setOnClickListener(clickListener);
        }
    }

    public void bind(MallModuleBean module) {
        moduleBean = module;
        List<MallEntranceItem> items = module.getMallEntranceItems();
        for (int i = 0; i < cells.length; i++) {
            MallEntranceItem item = items != null && i < items.size() ? items.get(i) : null;
            // The click handler reads the item from this tag.
            cells[i].setTag(R.id.iv_1, item);
            cells[i].setVisibility(item != null ? View.VISIBLE : View.INVISIBLE);
            if (item != null) {
                ImageLoader.loadImage(cells[i].getContext(), cells[i], item.getImg());
            }
        }
    }
}
