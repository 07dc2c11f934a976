/*
 * Holds the parameters of one product search request: query text, page number and size, an isTmall
 * flag (0 or 1 per the field notes), a price range and a coupon flag. The one-argument constructor
 * keeps every default: page 1, 20 per page, flag 0, both prices 0 and no coupon. The five-argument
 * constructor sets the rest but leaves both prices at 0.
 */
package com.obraren.xmaili.module.search.provider;

public class SearchRequestBean {
    /**
     * q : 牙子
     * pageNo : 1
     * pageSize : 20
     * <p>
     * 是否为天猫   0 or 1
     * isTmall : 0
     * 开始价格
     * startPrice : 0
     * 结束价格
     * endPrice : 0
     * 是否为优惠券  false or true
     * hasCoupon : false
     */
    String q;
    int pageNo = 1;
    int pageSize = 20;
    int isTmall = 0;
    float startPrice = 0;
    float endPrice = 0;
    boolean hasCoupon;

    public SearchRequestBean(String q) {
        this.q = q;
    }

    public SearchRequestBean(String q, int pageNo, int pageSize, int isTmall, boolean hasCoupon) {
        this.q = q;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.isTmall = isTmall;
        this.hasCoupon = hasCoupon;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsTmall() {
        return isTmall;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public float getStartPrice() {
        return startPrice;
    }

    /**
     * Takes an int that is widened into the float field, so 15 is stored as 15.0f.
     */
    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public float getEndPrice() {
        return endPrice;
    }

    /**
     * Uses the same int-to-float widening as setStartPrice.
     */
    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }


}
