/*
 * Binds one second-level shop category entry into a list row and opens that category's mall web
 * page when the row is tapped. The constructor looks up the child views once. bind resets every
 * optional view before showing only the fields the item fills, so a reused row never keeps text
 * from an earlier item. Each bind installs a new click listener that captures the item. That
 * listener launches the page, logs an analytics click, and in every case hands the click to the
 * analytics click aspect, even if launching throws.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.module.cooperation.url.MallWebLauncher;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShopSecondTableItemHolder extends RecyclerView.ViewHolder {
    private RoundImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView tipView;
    private FrameLayout emptyView;

    private View rootView;
    private final View lineView;

    public ShopSecondTableItemHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_shop_name);
        descView = itemView.findViewById(R.id.tv_shop_descr);
        tipView = itemView.findViewById(R.id.tv_shop_tip);
        emptyView = itemView.findViewById(R.id.fl_empty);
        lineView = itemView.findViewById(R.id.view_line);
    }

    /**
     * Resets state first because holders are reused: name, description and tip start INVISIBLE,
     * which keeps their layout space, while the empty filler starts GONE and the divider VISIBLE.
     * isLast then swaps those two, so only the last row shows the filler and hides its divider.
     * For example, an item with a name but a blank description shows just the name, with the
     * description's space still reserved.
     */
    public void bind(final ShopCategoryNetBean.CategoryBean item, boolean isLast) {

        nameView.setVisibility(View.INVISIBLE);
        descView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);

        if(isLast){
            emptyView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getActivityName())){
            nameView.setText(item.getActivityName());
            nameView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getActivityDesc())){
            descView.setText(item.getActivityDesc());
            descView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getHighCommissionName())){
            tipView.setText(item.getHighCommissionName());
            tipView.setVisibility(View.VISIBLE);
        }
        // The logo is requested on every bind with no emptiness check, so the icon is always
        // re-requested for the current item; how a missing logo is shown is left to ImageLoader.
        ImageLoader.loadImage(iconView.getContext(), iconView, item.getActivityLogo());

        rootView.setOnClickListener(new SecondCategoryClickListener(this, item));
    }

    /**
     * Inflates against parent without attaching, so parent supplies the layout params while
     * RecyclerView does the attaching itself.
     */
    public static ShopSecondTableItemHolder create(Context context, ViewGroup parent, int schema) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.view_shop_holder_table_second_item, parent, false);
        return new ShopSecondTableItemHolder(itemView);
    }

    /**
     * Keeps the bean it was built with, so a tap always opens the item the row was last bound to.
     */
    static class SecondCategoryClickListener implements View.OnClickListener {
        /**
         * Built once when the class loads, in the static block below; every click reuses this
         * description of onClick, and only the per-click join point is new.
         */
        private static JoinPoint.StaticPart onClickStaticPart;

        final ShopSecondTableItemHolder holder;

        final ShopCategoryNetBean.CategoryBean categoryBean;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("ShopSecondTableItemHolder.java", SecondCategoryClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.cooperation.shop.holder.ShopSecondTableItemHolder$SecondCategoryClickListener", "android.view.View", "v", "", "void"), 72);
        }

        SecondCategoryClickListener(ShopSecondTableItemHolder shopSecondTableItemHolder, ShopCategoryNetBean.CategoryBean categoryBean) {
            this.holder = shopSecondTableItemHolder;
            this.categoryBean = categoryBean;
        }

        @Override
        public void onClick(View v) {
            // The join point is made before the work so the finally block can pass it to the click
            // aspect whether or not launching or tracking throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                // Opens the page from the item's custom URL, id and name; the tracking call below
                // runs only if this returns normally.
                MallWebLauncher.openMallWebPage(v.getContext(), this.categoryBean.getCustomUrl(), this.categoryBean.getActivityId(), this.categoryBean.getActivityName());
                SensorsTracker.trackAllClick("合作商城", this.categoryBean.getActivityName(), "专题", null, null, null);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
