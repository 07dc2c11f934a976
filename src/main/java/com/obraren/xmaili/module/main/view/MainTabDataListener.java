/*
 * Callback for tab data: the loaded tabs plus whether they came from cache, or a failure.
 */
package com.obraren.xmaili.module.main.view;

import com.obraren.xmaili.module.main.bean.MainTabBean;

import java.util.List;

public interface MainTabDataListener {
    void onTabsLoaded(List<MainTabBean> tabs, boolean isCache);
    void onTabsFailed();
}
