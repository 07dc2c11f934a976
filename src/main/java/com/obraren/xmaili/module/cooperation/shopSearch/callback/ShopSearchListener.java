/*
 * Callback that hands a loaded list of shop search items to its receiver.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.callback;

import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;

import java.util.List;

public interface ShopSearchListener {

    void onDataLoaded(List<ShopSearchBean.ListBean> data);
}
