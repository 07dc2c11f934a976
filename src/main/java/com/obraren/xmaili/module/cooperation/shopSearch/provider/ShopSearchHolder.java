/*
 * Shows one shop search item as a list row. create inflates the row layout, and the constructor
 * binds the title and rebate text views from that row. bind then fills those views from a bean and
 * makes a tap on the row open the item's mall web page with its url, id and name.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;
import com.obraren.xmaili.module.cooperation.url.MallWebLauncher;

public class ShopSearchHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.text_rebate)
    TextView tvRebate;

    private final Context context;
    private View rootView;

    public ShopSearchHolder(View rootView, Context context) {
        super(rootView);

        // Views must be bound before bind runs, because bind writes straight into tvTitle and
        // tvRebate.
        ButterKnife.bind(this, rootView);

        this.rootView = rootView;
        this.context = context;
    }

    public static ShopSearchHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        // With attachToRoot false, the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_search_holder, parent, false);

        return new ShopSearchHolder(view, context);
    }

    public void bind(@NonNull ShopSearchBean.ListBean bean) {
        tvTitle.setText(bean.getName());
        tvRebate.setText(bean.getRebateText());

        // Each call replaces the row's previous listener, so a recycled row opens the page of the
        // bean it last showed.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallWebLauncher.openMallWebPage(view.getContext(), bean.getUrl(),
                        bean.getId(), bean.getName());
            }
        });
    }
}
