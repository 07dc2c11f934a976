/*
 * Carries one course post as given: author details, text, images and a share count, with no
 * parsing or checks.
 */
package com.obraren.xmaili.business.net.bean.college;

import java.util.ArrayList;

/**
 * One course post.
 */
public class CourseInfoBean {

    /**
     * Post id; reads 0 when it was never set, as any unset int field does.
     */
    private int id;
    private String author;
    /**
     * Author avatar.
     */
    private String avatar;
    private String content;
    /**
     * Image URLs.
     */
    private ArrayList<String> imgList;
    /**
     * Release time, yyyy-MM-dd HH:mm:ss.
     */
    private String releaseTime;
    /**
     * Times shared.
     */
    private int shareNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Hands back the stored list itself, not a copy, so edits made by the caller change this post.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Returns the raw string; nothing in this class parses dates, so a value that does not follow
     * the stated pattern passes through unchanged.
     */
    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
