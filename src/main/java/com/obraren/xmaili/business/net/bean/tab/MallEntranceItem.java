/*
 * Describes one entry inside a mall module: its texts, two images, the link it carries and its
 * place among the module's entries. Plain accessors only; nothing is validated, and position is
 * written after the entry exists rather than read with the other fields.
 */
package com.obraren.xmaili.business.net.bean.tab;

/**
 * One entry of a mall module (banner, icon, notice line, ...).
 */
public class MallEntranceItem {

    /**
     * The entry's id, separate from position, which only orders the entry within its module.
     */
    private int id;
    private String title;
    private String subTitle;
    private String img;
    /**
     * Icon image.
     */
    private String titleImg;
    private String redirectUrl;
    /**
     * Position in its module, from 1. Set by MallModuleBean.mergeStatiscsData.
     */
    private int position;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Reads 0 until setPosition runs, since int fields start at 0. A 0 therefore means no position
     * has been assigned, because real positions start at 1.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
