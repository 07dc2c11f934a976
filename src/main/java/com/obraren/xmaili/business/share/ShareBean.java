package com.obraren.xmaili.business.share;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * What ShareManager shares. Built in code, or parsed by fastjson from the JSON a web page passes
 * to setShareContentStr.
 */
public class ShareBean {

    /**
     * 0 Weibo, 1 WeChat, 2 WeChat Moments, 3 WeChat favourite, 4 QQ, 5 QQ zone. WeChat when not
     * given, as in ShareManager.
     */
    private int platformType = 1;
    /**
     * 0 text, 1 image, 2 link, 4 several images.
     */
    private int contentType;
    private String title;
    private String detail;
    /**
     * The link for a link share, or the image address for a single image.
     */
    private String url;
    private String thumbUrl;
    /**
     * A single image as Base64; it wins over url.
     */
    private String data;
    private ArrayList<String> urlList;
    /**
     * Set in code only; never read from or written to JSON.
     */
    private Bitmap bitmap;

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(ArrayList<String> urlList) {
        this.urlList = urlList;
    }

    @JSONField(serialize = false, deserialize = false)
    public Bitmap getBitmap() {
        return bitmap;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
