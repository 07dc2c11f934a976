package com.obraren.xmaili.business.net.bean.product;

/**
 * One product as the server lists it.
 */
public class ProductBean {

    /**
     * Product id.
     */
    private String sourceId;
    private String title;
    private String img;
    /**
     * Large image; the share card prefers it and falls back to img when empty.
     */
    private String bigImg;
    /**
     * Shop name.
     */
    private String sellerName;
    /**
     * 1 -> Tmall, anything else -> Taobao.
     */
    private int isTmall;
    /**
     * Units sold, a decimal integer as a string.
     */
    private String sellAmounts;
    /**
     * Market price in yuan.
     */
    private double marketPrice;
    /**
     * Discounted price in yuan; 0 means none.
     */
    private double discountPrice;
    /**
     * Coupon value in whole yuan; 0 means no coupon.
     */
    private int couponPrice;
    /**
     * Estimated reward in yuan; 0 means none.
     */
    private double rebateAmount;
    private String clickUrl;
    private String couponClickUrl;
    /**
     * Detail page URL; it already carries a query string.
     */
    private String redirectUrl;
    /**
     * Position in the list, from 1. Set on the client for click tracking.
     */
    private int position;
    /**
     * Selection state on the forecast income page. Set on the client.
     */
    private boolean select;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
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

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getIsTmall() {
        return isTmall;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public String getSellAmounts() {
        return sellAmounts;
    }

    public void setSellAmounts(String sellAmounts) {
        this.sellAmounts = sellAmounts;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
