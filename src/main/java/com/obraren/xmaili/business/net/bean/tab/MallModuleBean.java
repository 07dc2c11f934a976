/*
 * Holds a mall module's info, its list of entrance items and a page title. mergeStatiscsData
 * stores the title and then numbers the items in list order, so each item carries its own
 * position.
 */
package com.obraren.xmaili.business.net.bean.tab;

import java.util.List;

public class MallModuleBean {

    private MallModuleInfo mallModule;

    private List<MallEntranceItem> mallEntranceItems;

    public MallModuleInfo getMallModule() {
        return mallModule;
    }

    public void setMallModule(MallModuleInfo mallModule) {
        this.mallModule = mallModule;
    }

    public List<MallEntranceItem> getMallEntranceItems() {
        return mallEntranceItems;
    }

    public void setMallEntranceItems(List<MallEntranceItem> mallEntranceItems) {
        this.mallEntranceItems = mallEntranceItems;
    }

    /**
     * Returns true for both a null list and an empty one, so callers can skip the loop without a
     * separate null check.
     */
    public boolean isItemEmpty() {
        if(mallEntranceItems == null || mallEntranceItems.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private String mPageTitle;

    /**
     * The title is stored even when there are no items. Each item then gets a 1-based position, so
     * the third item gets 3, and calling this again renumbers from the list's current order.
     */
    public void mergeStatiscsData(String pageTitle) {
        mPageTitle = pageTitle;
        if(isItemEmpty()) {
            return;
        }

        for(int i = 0; i < mallEntranceItems.size(); i++) {
            MallEntranceItem item = mallEntranceItems.get(i);
            item.setPosition(i + 1);
        }
    }

     public String getPageTitle() {
        return mPageTitle;
     }

    public void setPageTitle(String pageTitle) {
        mPageTitle = pageTitle;
    }
}
