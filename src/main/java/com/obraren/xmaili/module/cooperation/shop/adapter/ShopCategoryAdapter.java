/*
 * Lists the first-level shop categories. Every row is bound with its position and the one selected
 * index, so the holder can mark the chosen category.
 */
package com.obraren.xmaili.module.cooperation.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.module.cooperation.shop.holder.FirstTableHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 分类的一级目录适配器
 */
 
public class ShopCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopCategoryNetBean> categories = new ArrayList<>();

    //记录当前选中第一级目录的index
    private int selectedIndex;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FirstTableHolder.create(parent.getContext(), parent, viewType);
    }

    /**
     * The selected index is passed to every row, so changing the selection means calling
     * setCategories again to redraw all rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FirstTableHolder) holder).bind(categories.get(position), position, selectedIndex);
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * 设置一级目录列表
     *
     * @param index      一级目录当前选中index
     */
    public void setCategories(ArrayList<ShopCategoryNetBean> categories, int index) {
        // A null list leaves both the entries and the selected index unchanged.
        if (categories != null) {
            selectedIndex = index;
            this.categories = categories;
            notifyDataSetChanged();
        }
    }
}
