package com.obraren.xmaili.module.main.bean;

/**
 * One bottom tab of the main screen, as mallTab/listTabByType returns it and TabContentCache
 * keeps it.
 */
public class MainTabBean {

    /**
     * With showType 0 it picks the built-in page: 1 home, 3 messages, 4 mine, 5 coupons, 8 shop,
     * 9 community.
     */
    private int id;
    private String name;
    /**
     * 0 built-in page, 1 web page of redirectUrl, 2 Taobao page of redirectUrl.
     */
    private int showType;
    private String redirectUrl;
    /**
     * Icon of the tab while not selected; a ".gif" address is played as a GIF.
     */
    private String img;
    /**
     * Icon of the selected tab.
     */
    private String activationImg;
    private boolean showRedPoint;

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

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getActivationImg() {
        return activationImg;
    }

    public void setActivationImg(String activationImg) {
        this.activationImg = activationImg;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    /**
     * The red point goes once the tab has been opened.
     */
    public void clearRedPoint() {
        showRedPoint = false;
    }
}
