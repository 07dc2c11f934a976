package com.obraren.xmaili.mall.utils;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;

/**
 * Taobao pages the trade SDK opens on its own.
 */
public class TaobaoUtils {

    private TaobaoUtils() {
    }

    /**
     * Shows the signed-in user's Taobao cart.
     */
    public static void openCarts(Activity activity) {
        AlibcTrade.show(activity, new AlibcMyCartsPage(), new AlibcShowParams(), null, null, null);
    }
}
