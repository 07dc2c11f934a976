/*
 * Describes one personal order behind an income entry: its estimated commission, order id and
 * type, paid amount, source, title, image and update time. The commission is an int and payAmount
 * a double, both commented as cents, so a value of 1999 means 19.99 and must be divided by 100 for
 * display. All values are stored and returned as given.
 */
package com.obraren.xmaili.business.net.bean.income;

public class IncomePersonalBean {

    /**
     * 预估收益 单位：分
     */
    private int commission;

    private String orderId;

    private String orderType;
    /**
     * 实际付款 单位：分
     */
    private double payAmount;

    private String source;


    private String tkTitle;

    private String tkImg;

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String updateTime;

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns a double although the field is commented as cents, so the value may carry a
     * fractional part, for example 1999.0 for 19.99.
     */
    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTkTitle() {
        return tkTitle;
    }

    public void setTkTitle(String tkTitle) {
        this.tkTitle = tkTitle;
    }

    public String getTkImg() {
        return tkImg;
    }

    public void setTkImg(String tkImg) {
        this.tkImg = tkImg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
