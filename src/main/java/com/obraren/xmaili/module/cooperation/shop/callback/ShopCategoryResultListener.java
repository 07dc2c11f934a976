/*
 * Callback that delivers a shop category result bean to its listener; ShopCategoryFragment
 * implements it.
 */
package com.obraren.xmaili.module.cooperation.shop.callback;

import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryResultNetBean;

/**
 * 描述：分类菜单回调
 *
 */
public interface ShopCategoryResultListener {
    
    void onCategoryResult(ShopCategoryResultNetBean resultBean);
    
}
