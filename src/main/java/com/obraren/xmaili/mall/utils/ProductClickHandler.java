package com.obraren.xmaili.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;

/**
 * The share button of a product card: opens the share page for the product.
 */
public class ProductClickHandler {

    /**
     * Opens /share/CommodityPage with the product's fields as extras. The share card shows the
     * big image when there is one. The statistics, when given, go along as URL-encoded JSON, which
     * the share page tracks once the share succeeds.
     */
    public static void handleClick(ProductBean product, NewModClickStatisticsBean statistics, Context context) {
        Postcard postcard = ARouter.getInstance().build("/share/CommodityPage")
                .withString("sourceId", product.getSourceId())
                .withString("title", product.getTitle())
                .withString("img", TextUtils.isEmpty(product.getBigImg()) ? product.getImg() : product.getBigImg())
                .withDouble("discountPrice", product.getDiscountPrice())
                .withDouble("marketPrice", product.getMarketPrice())
                .withString("clickUrl", product.getClickUrl())
                .withInt("couponPrice", product.getCouponPrice())
                .withString("couponClickUrl", product.getCouponClickUrl())
                .withInt("isTmall", product.getIsTmall())
                .withString("sellAmounts", product.getSellAmounts())
                .withDouble("rebateAmount", product.getRebateAmount());
        if (statistics != null) {
            postcard.withString("statisticsParams", TextFormatter.encode(JSON.toJSONString(statistics)));
        }
        postcard.navigation(context);
    }
}
