/*
 * A plain data holder for one article entry, with no logic; the getters return exactly what the
 * setters stored, including null for any string that was never set.
 */
package com.obraren.xmaili.business.net.bean.college;

/**
 * One article.
 */
public class ArticleInfoBean {

    /**
     * Article id, sent with articleRead.
     */
    private int id;
    private String title;
    /**
     * Image address as a string; nothing here loads or checks it.
     */
    private String img;
    /**
     * The article page, opened on a tap.
     */
    private String redirectUrl;
    /**
     * Times read, counted by articleRead.
     */
    private int readNum;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }
}
