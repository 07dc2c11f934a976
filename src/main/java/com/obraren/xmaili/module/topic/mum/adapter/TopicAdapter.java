/*
 * Turns one topic result into RecyclerView rows. Banner modules and info items are kept in
 * separate lists that the setters replace, and getItemCount, getItemViewType and onBindViewHolder
 * map those lists to positions. View type 1 builds a BannerHolder and -1 builds a
 * ProductPairHolder. Positions below the module count map straight to modules, and later positions
 * map to pairs of items.
 */
package com.obraren.xmaili.module.topic.mum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.topic.mum.holder.BannerHolder;
import com.obraren.xmaili.module.topic.mum.holder.ProductPairHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per banner module comes first, then product rows of two info items each. Example: 2
 * modules and 5 items give 2 + 3 = 5 rows, the last with the fifth item alone.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only type-1 modules. It is null until setModuleList runs, and getItemCount reports no
     * rows until then.
     */
    private List<TopicResultNetBean.ModuleVOListBean> moduleList;
    /**
     * Held by reference, not copied, so items the activity appends to its list appear after the
     * next notify.
     */
    private List<TopicResultNetBean.InfoListBean> infoList;

    // 商品行（每行两个商品）的视图类型
    private final int defaultViewType = -1;

    public TopicAdapter(Context context) {
    }

    public void setModuleList(List<TopicResultNetBean.ModuleVOListBean> bannerList) {
        // Only banner modules (type 1) have a holder; others are left out.
        this.moduleList = new ArrayList<>();
        // A null input leaves an empty module list, so rows begin with the first product pair.
        if (bannerList != null) {
            for (TopicResultNetBean.ModuleVOListBean module : bannerList) {
                // Modules with no mall module are dropped as well, which keeps getItemViewType
                // from reading a null getMallModule.
                if (module.getMallModule() != null && module.getMallModule().getType() == 1) {
                    moduleList.add(module);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setInfoList(List<TopicResultNetBean.InfoListBean> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case 1://banner 模块
                viewHolder = new BannerHolder(layoutInflater.inflate(R.layout.view_mum_holder_banner, parent, false), viewType);
                break;

            // Usable as a case label because defaultViewType is a final int with a constant
            // initializer.
            case defaultViewType:
                viewHolder = new ProductPairHolder(layoutInflater.inflate(R.layout.view_common_product_vertical_holder, parent, false));
                break;

            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BannerHolder){
            ((BannerHolder)holder).bind(moduleList.get(position));
        }else if(holder instanceof ProductPairHolder){
            // The left item index is the pair row number times two. With 2 modules, position 4 is
            // pair row 2, so it shows items 4 and 5; if only 5 items exist, the right side is
            // null.
            int left = (position - moduleList.size()) * 2;
            ((ProductPairHolder) holder).bind(infoList.get(left).parseToProductBean(),
                    left + 1 < infoList.size() ? infoList.get(left + 1).parseToProductBean() : null);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(moduleList != null){
            count += moduleList.size();
            if(infoList != null){
                // Rounds up: 5 items give (5 + 1) / 2 = 3 rows, and 4 items give 2.
                count += (infoList.size() + 1) / 2;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Module positions return the module's type, which the filter makes 1; positions after
        // them return -1 for product pairs.
        return position < moduleList.size() ? moduleList.get(position).getMallModule().getType()
                : infoList != null ? defaultViewType : 0;
    }

}
