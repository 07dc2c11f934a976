/*
 * Names the source of one reward income: the reward number as a string, plus the phone number and
 * avatar address of whoever it came from, all kept unchanged.
 */
package com.obraren.xmaili.business.net.bean.income;

/**
 * Where a reward income came from.
 */
public class IncomeCommunityBean {

    /**
     * Reward number.
     */
    private String orderId;
    private String phone;
    private String avatarUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returned as stored, with no masking here.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
