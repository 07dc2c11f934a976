/*
 * Shows the second-level shop categories in a RecyclerView. setCategories swaps in a new list and
 * redraws, and each row is bound through ShopSecondTableItemHolder, which is also told whether it
 * is the final row.
 */
package com.obraren.xmaili.module.cooperation.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.module.cooperation.shop.holder.ShopSecondTableItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 合作商城分类的二级目录下 内容的适配器
 */
 
public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopCategoryNetBean.CategoryBean> categories = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ShopSecondTableItemHolder.create(parent.getContext(), parent, viewType);
    }

    /**
     * The second bind argument is true only for the final row; for a list of 4 it is true at
     * position 3.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopSecondTableItemHolder)holder).bind(categories.get(position), position == categories.size() - 1);
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * 设置右侧分类的内容列表
     */
    public void setCategories(List<ShopCategoryNetBean.CategoryBean> categories) {
        // A null list is ignored, so the previous entries stay on screen.
        if (categories != null) {
            this.categories = categories;
            notifyDataSetChanged();
        }
    }
}
