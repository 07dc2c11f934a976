package com.obraren.xmaili.mall.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;

/**
 * Share button of a product row: opens the share page ("/share/CommodityPage") with the product's
 * fields as its extras, and the click statistics as URL-encoded JSON under "statisticsParams"
 * (left out when there are none).
 */
public class ProductClickHandler {

    public static void handleClick(ProductBean product, NewModClickStatisticsBean statisticsBean, Context context) {
        if (product == null) {
            return;
        }
        ARouter.getInstance().build("/share/CommodityPage")
                .withString("statisticsParams", statisticsBean != null ? TextFormatter.encode(JSON.toJSONString(statisticsBean)) : null)
                .withString("sourceId", product.getSourceId())
                .withString("title", product.getTitle())
                .withString("img", product.getImg())
                .withDouble("discountPrice", product.getDiscountPrice())
                .withDouble("marketPrice", product.getMarketPrice())
                .withString("clickUrl", product.getClickUrl())
                .withInt("couponPrice", product.getCouponPrice())
                .withString("couponClickUrl", product.getCouponClickUrl())
                .withInt("isTmall", product.getIsTmall())
                .withString("sellAmounts", product.getSellAmounts())
                .withDouble("rebateAmount", product.getRebateAmount())
                .navigation(context);
    }
}
