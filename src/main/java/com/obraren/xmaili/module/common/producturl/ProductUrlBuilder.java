/*
 * Builds a product link by appending parameters to the bean's redirect URL. Title and seller name
 * are added only when non-empty, after TextFormatter.encode, and the rebate amount is added every
 * time.
 */
package com.obraren.xmaili.module.common.producturl;

import android.text.TextUtils;

import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.net.bean.product.ProductBean;

public class ProductUrlBuilder {

    public static String buildUrl(ProductBean bean) {
        StringBuffer url = new StringBuffer();

        url.append(bean.getRedirectUrl());

        if (!TextUtils.isEmpty(bean.getTitle())) {
            // Each parameter starts with & and no ? is ever added, so the redirect URL's own text
            // decides where the query begins.
            url.append("&productName=");
            url.append(TextFormatter.encode(bean.getTitle()));
        }

        if (!TextUtils.isEmpty(bean.getSellerName())) {
            url.append("&sellerName=");
            url.append(TextFormatter.encode(bean.getSellerName()));
        }

        // Appended even when zero or less, unlike the two text fields.
        url.append("&rebateAmount=").append(bean.getRebateAmount());

        return url.toString();
    }
}
