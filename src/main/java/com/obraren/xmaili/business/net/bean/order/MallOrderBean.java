/*
 * Describes one mall order row: id, source, rebate status code, image, title, creation time, user
 * rebate in cents, arrival time and a community activity tag. All values are stored and returned
 * as given; neither the status codes nor the -1 arrival marker are interpreted in this class.
 */
package com.obraren.xmaili.business.net.bean.order;

public class MallOrderBean {

    /**
     * 订单编号
     */
    private String orderId;
    /**
     * 来源
     */
    private String source;
    /**
     * -3->未支付 -1->已付款 0->未完成 3->订单有效 4->订单结算 5->结算完成 6->订单失效 7->售后订单
     */
    private int rebateStatus;
    /**
     * 图片
     */
    private String tkImg;
    /**
     * 标题
     */
    private String tkTitle;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 用户返利（单位分）
     */
    private int commission;
    /**
     * 到账时间 -1->未到账
     */
    private String arriveTime;

    private String communityActivityTag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the raw status code; negative values such as -3 (unpaid) and -1 (paid) sit beside 0
     * and 3 to 7, so a check like status > 0 would exclude the paid state.
     */
    public int getRebateStatus() {
        return rebateStatus;
    }

    public void setRebateStatus(int rebateStatus) {
        this.rebateStatus = rebateStatus;
    }

    public String getTkImg() {
        return tkImg;
    }

    public void setTkImg(String tkImg) {
        this.tkImg = tkImg;
    }

    public String getTkTitle() {
        return tkTitle;
    }

    public void setTkTitle(String tkTitle) {
        this.tkTitle = tkTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * In cents, so a commission of 250 stands for 2.50.
     */
    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    /**
     * Per the field comment, -1 means not yet credited; because the field is a String, compare it
     * with "-1" as text, not as a number.
     */
    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getCommunityActivityTag() {
        return communityActivityTag;
    }

    public void setCommunityActivityTag(String communityActivityTag) {
        this.communityActivityTag = communityActivityTag;
    }
}
