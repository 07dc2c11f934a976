/*
 * A row in the first-level category list. Tapping the label posts CATEGORY_SELECTED with the row's
 * index and records an analytics click. While the row is attached, the holder subscribes to the
 * same event and restyles itself: the matching row turns selected and any other selected row turns
 * normal. bind sets the starting style from the selected index.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.xmaili.base.utils.AttachedSubscriber;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.ShopCategoryEvent;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstTableHolder extends RecyclerView.ViewHolder {
    
    TextView label;
    /**
     * Index in the category list, set by bind. The click listener posts it, and onShopEvent
     * compares it with the payload.
     */
    int position;
    /**
     * Mirrors the style currently applied, so onShopEvent only restyles when the state actually
     * changes.
     */
    private boolean selected;
    
    public FirstTableHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.tv_content);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment and every attached holder, including this one, receive this event.
                EventBus.getDefault().post(new ShopCategoryEvent(ShopCategoryEvent.CATEGORY_SELECTED, position));
                SensorsTracker.trackAllClick("合作商城", label.getText().toString().trim(), "专题", null, null, null);
            }
        });
        // Each holder subscribes itself while attached so it can restyle when another row is tapped.
        itemView.addOnAttachStateChangeListener(new AttachedSubscriber(this));
    }
    
    public static FirstTableHolder create(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_holder_shop_table_first_item, parent, false);
        return new FirstTableHolder(view);
    }
    
    /**
     * For example, bind(bean, 2, 0) stores position 2 and applies the normal style, while
     * bind(bean, 0, 0) applies the selected style.
     */
    public void bind(ShopCategoryNetBean categoryNetBean, int orginalIndex, int selectedIndex) {
        this.position = orginalIndex;
        label.setText(categoryNetBean.getCategoryName());
        if (orginalIndex == selectedIndex) {
            applySelectedStyle();
            selected = true;
        } else {
            applyNormalStyle();
        }
    }
    
    private void applySelectedStyle() {
        label.setTextColor(Color.parseColor("#434343"));
        label.setBackgroundColor(Color.parseColor("#FFFFFF"));
        selected = true;
    }
    
    private void applyNormalStyle() {
        label.setTextColor(Color.parseColor("#909090"));
        label.setBackgroundColor(Color.parseColor("#F2F2F2"));
        selected = false;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopEvent(ShopCategoryEvent event) {
        if (event == null) {
            return;
        }
        if (event.getCode() != ShopCategoryEvent.CATEGORY_SELECTED) {
            return;
        }
        // The payload is cast to int, so it must be an Integer row index.
        int index = (int) event.getPayload();
        // With rows 0 to 2 and a tap on row 1, row 1 turns selected, a previously selected row 0
        // turns normal, and row 2 is untouched.
        if (position == index) {
            // 自己被选中
            if (!selected) {
                applySelectedStyle();
            }
        } else if (selected) {
            applyNormalStyle();
        }
    }
    
}
