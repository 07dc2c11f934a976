/*
 * Pairs a task-bar view type string with its subtitle text; the only constructor takes both, so
 * every instance starts with both values, though the setters can replace them later.
 */
package com.obraren.xmaili.business.net.bean.invite;

/**
 * 任务栏的视图
 */
public class ActivityViewBean {

    /**
     * The type string is stored as given; nothing checks it against the documented names such as
     * flip or group_buy.
     */
    public ActivityViewBean(String activityType, String activityStateValue) {
        this.activityType = activityType;
        this.activityStateValue = activityStateValue;
    }

    /**
     * 任务栏视图类型
     * flip ：翻牌
     * share_friend ：分享好友
     * fill_code ：邀请码
     * red_envelopes ：邀请红包
     * gold_coins ：金币任务
     * group_buy ：拼团
     */
    private String activityType;

    /**
     * 子标题
     */
    private String activityStateValue;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityStateValue() {
        return activityStateValue;
    }

    public void setActivityStateValue(String activityStateValue) {
        this.activityStateValue = activityStateValue;
    }
}
