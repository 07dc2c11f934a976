package com.obraren.xmaili.module.cooperation.shop.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.module.cooperation.shop.holder.ShopEntranceTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one icon cell. It reports the clicked entrance and the adapter's module to
 * the entrance tracker.
 */
class ShopIconGridAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final ShopIconGridAdapter adapter;

    static {
        initJoinPoints();
    }

    // Static join point of onClick, handed to the click-tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ShopIconGridAdapter.java", ShopIconGridAdapter$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.cooperation.shop.adapter.ShopIconGridAdapter$1", "android.view.View", "v", "", "void"), 84);
    }

    ShopIconGridAdapter$1(ShopIconGridAdapter shopIconGridAdapter) {
        this.adapter = shopIconGridAdapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            try {
                // The item comes from the tag keyed by R.id.icon_img. getView resets that tag on
                // every bind, so recycled cells report their current item.
                MallEntranceItem mallEntranceItem = (MallEntranceItem) v.getTag(R.id.icon_img);
                ShopEntranceTracker.trackEntranceClick(v.getContext(), this.adapter.module, mallEntranceItem, "【合作商城】首页icon展示饼图");
            } finally {
                // This sits in finally so the click-analytics aspect sees every click, even when
                // tracking throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Rethrows the throwable unchanged, so checked throwables also escape onClick.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
