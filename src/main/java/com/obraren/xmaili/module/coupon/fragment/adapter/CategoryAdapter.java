/*
 * Feeds a list of topic categories into a RecyclerView, with one CategoryInfoHolder per entry that
 * is told its own position and the selected one. setCategories replaces the list, drops null
 * entries and redraws every row.
 */
package com.obraren.xmaili.module.coupon.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.coupon.fragment.holder.CategoryInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context ;
    private List<TopicResultNetBean.TopicCategoryModelListBean> categories = new ArrayList<>();

    /**
     * Passed unchanged to every bound holder and never checked against the list size.
     */
    private int selectedPosition ;

    public CategoryAdapter(Context context) {
        this.context = context ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryInfoHolder.create(context,parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryInfoHolder)holder).bind(categories.get(position),position,selectedPosition);
    }

    @Override
    public int getItemCount() {
        // The null check covers setCategories(null), since removeNullItems returns a null list as
        // it is.
        return categories!=null?categories.size():0;
    }

    public void setCategories(List<TopicResultNetBean.TopicCategoryModelListBean> categories,int selectedPosition) {
        this.selectedPosition = selectedPosition ;
        this.categories = removeNullItems(categories) ;
        notifyDataSetChanged();
    }

    /**
     * Copies non-null entries into a new list in their order, for example [A, null, B] becomes [A,
     * B], so bind never receives a null category; a null list comes back unchanged.
     */
    public List<TopicResultNetBean.TopicCategoryModelListBean> removeNullItems(List<TopicResultNetBean.TopicCategoryModelListBean> categories) {
        if (categories!=null){
            List<TopicResultNetBean.TopicCategoryModelListBean> tempList = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i)!=null){
                    tempList.add(categories.get(i));
                }
            }
            categories=tempList;
        }
        return categories;
    }
}
