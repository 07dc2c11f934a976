/*
 * Holds the header data of one mall module: ids, display texts, the owning tab id and a style
 * code. TopicResultNetBean.ModuleVOListBean.MallModuleBean extends it, so topic modules reuse
 * these fields without copying them.
 */
package com.obraren.xmaili.business.net.bean.tab;

/**
 * A mall module.
 */
public class MallModuleInfo {

    private int id;
    private String name;
    private String title;
    private int tabId;
    /**
     * Module style; the lists use it as the view type.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Returns 0 unless setType ran, because 0 is the int default; no range is enforced.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
