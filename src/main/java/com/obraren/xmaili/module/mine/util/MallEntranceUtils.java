package com.obraren.xmaili.module.mine.util;

import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleInfo;

import java.util.List;

/**
 * Helpers for the entrance items of a mall module.
 */
public class MallEntranceUtils {

    /**
     * Gives the items of the module their place in it, from 1 in list order, as click tracking
     * reads it, and returns them.
     */
    public static List<MallEntranceItem> attachModuleInfo(List<MallEntranceItem> items, MallModuleInfo module) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i + 1);
        }
        return items;
    }
}
