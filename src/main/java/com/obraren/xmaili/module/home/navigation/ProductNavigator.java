package com.obraren.xmaili.module.home.navigation;

import android.content.Context;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;

/**
 * Opens a product's page: its redirectUrl with its title, seller and reward added.
 */
public class ProductNavigator {

    public static void open(Context context, ProductBean product) {
        NavigationUtils.navigate(ProductUrlBuilder.buildUrl(product), context);
    }
}
