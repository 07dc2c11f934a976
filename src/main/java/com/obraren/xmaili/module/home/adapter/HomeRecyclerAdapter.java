/*
 * Lays out the home page as one list, with module rows first in list order and product rows after
 * them. Each module's type number picks a holder and layout in onCreateViewHolder.
 * onBindViewHolder picks the bind call by holder class and offsets product rows by the module
 * count. setModules and setProducts each replace their list and redraw everything, and products
 * count toward the list only once modules are set.
 */
package com.obraren.xmaili.module.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.module.home.holder.HomeBannerActivityHolder;
import com.obraren.xmaili.module.home.holder.HomeBannerCarouselHolder;
import com.obraren.xmaili.module.home.holder.HomeBroadcastHolder;
import com.obraren.xmaili.module.home.holder.MallEntranceHolder;
import com.obraren.xmaili.module.home.holder.MallModuleGridHolder;
import com.obraren.xmaili.module.home.holder.MallModuleTitleHolder;
import com.obraren.xmaili.module.home.holder.ProductLineHolder;

import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for product rows, kept apart from the numbered module types 1 to 6 handled in the
     * switch.
     */
    private final int productViewType = -1;

    private List<MallModuleBean> modules;
    private List<ProductBean> products;

    public void setModules(List<MallModuleBean> modules) {
        this.modules = modules;
        notifyDataSetChanged();
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                viewHolder = new HomeBannerCarouselHolder(inflater.inflate(R.layout.view_home_holder_banner, parent, false), viewType);
                break;
            case 2:
                viewHolder = new MallModuleGridHolder(inflater.inflate(R.layout.view_home_holder_icon_layout, parent, false), viewType);
                break;
            case 3:
                viewHolder = new HomeBroadcastHolder(inflater.inflate(R.layout.view_home_holder_broadcast, parent, false));
                break;
            case 4:
                viewHolder = new MallEntranceHolder(inflater.inflate(R.layout.view_home_holder_cell_four, parent, false));
                break;
            case 5:
                viewHolder = new MallModuleTitleHolder(inflater.inflate(R.layout.view_home_holder_flow_title, parent, false));
                break;
            // productViewType is final and set from a constant, so Java treats it as a
            // compile-time constant and allows it as a case label.
            case productViewType:
                viewHolder = new ProductLineHolder(inflater.inflate(R.layout.view_product_vertical_holder, parent, false));
                break;
            case 6:
                viewHolder = new HomeBannerActivityHolder(inflater.inflate(R.layout.view_home_holder_banner_activity, parent, false));
                break;
            default:
                // A module type this version does not know gets an empty row.
                viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so the plain holder made for an unknown
        // type matches no branch and binds nothing. Product rows follow all module rows, e.g. with
        // 5 modules position 7 binds products.get(2).
        if (holder instanceof HomeBannerCarouselHolder) {
            ((HomeBannerCarouselHolder)holder).bindData(modules.get(position));
         } else if (holder instanceof MallModuleGridHolder) {
            ((MallModuleGridHolder)holder).bind(modules.get(position));
        } else if (holder instanceof HomeBroadcastHolder) {
            ((HomeBroadcastHolder)holder).bindData(modules.get(position));
        } else if (holder instanceof MallEntranceHolder) {
            ((MallEntranceHolder)holder).bind(modules.get(position));
        } else if (holder instanceof MallModuleTitleHolder) {
            ((MallModuleTitleHolder)holder).bind(modules.get(position));
        } else if (holder instanceof ProductLineHolder) {
            ((ProductLineHolder)holder).bind(products.get(position - modules.size()));
        } else if (holder instanceof HomeBannerActivityHolder) {
            ((HomeBannerActivityHolder)holder).bindData(modules.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Products count only when modules is non-null, so products set first stay hidden until
        // modules arrive; e.g. 5 modules and 20 products give 25 rows.
        if (modules != null) {
            itemCount = modules.size();
            if (products != null) {    // product-series
                itemCount += products.size();
            }
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the module count take that module's type. The rest are product rows, or
        // type 0 when there is no product list.
        if (position < modules.size()) {
            return modules.get(position).getMallModule().getType();
        }

        // product-series
        return products != null ? productViewType : 0;
    }

}
