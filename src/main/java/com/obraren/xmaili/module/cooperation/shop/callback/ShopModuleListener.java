/*
 * Callback with two outcomes: the listener either shows an empty state or is given a list of mall
 * modules to display.
 */
package com.obraren.xmaili.module.cooperation.shop.callback;

import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

/**
 * 说明: 合作商城模块回调
 *
 */
public interface ShopModuleListener {
    
    void showEmpty();
    
    void showModules(List<MallModuleBean> modules);
    
}
