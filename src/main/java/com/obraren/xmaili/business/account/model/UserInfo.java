/*
 * A bean holding the user's profile: identity, linked Alipay and WeChat ids, income totals, level
 * and sign-in data, and integer flags. Every field has a plain getter and setter with no checks,
 * and unset fields keep Java defaults: 0, 0.0 or null. The one derived accessor,
 * isInviteCodeBind(), turns the integer flag into a boolean. It is marked so that fastjson leaves
 * it out when writing JSON.
 */
package com.obraren.xmaili.business.account.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The logged-in user, as the server's userInfo call returns it and as it is stored in prefs under
 * "account_user_info".
 */
public class UserInfo {

    /**
     * An int, so the id reads 0 when the value was never set.
     */
    private int userId;
    private String nickname;
    private String avatarUrl;
    private String phone;
    private String wxId;
    private String alipayId;
    private String alipayUsername;
    /**
     * 1 when an inviter's code is bound.
     */
    private int isInviteCodeBind;

    /**
     * The income amounts are doubles and read 0.0 when absent.
     */
    private double personalIncome;
    private double communityIncome;
    private double redpackageIncome;
    private double totalRebateAmount;
    /**
     * lifeIndex is a bare number; lifeIndexUrl and signInUrl are kept as plain strings and never
     * parsed here.
     */
    private int lifeIndex;
    private String lifeIndexUrl;
    private String signInUrl;
    /**
     * 1 to 5; each has its own icon.
     */
    private int userLevel;
    private String levelDesc;
    /**
     * The count of consecutive sign-ins, 0 by default.
     */
    private int continueSignInCount;
    /**
     * 1 when the user is certified.
     */
    private int isCertified;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public String getAlipayUsername() {
        return alipayUsername;
    }

    public void setAlipayUsername(String alipayUsername) {
        this.alipayUsername = alipayUsername;
    }

    /**
     * This getter and setter pair carries the raw int through fastjson. Because the boolean
     * accessor below is excluded from serialization, written JSON holds only this integer form of
     * the flag.
     */
    public int getIsInviteCodeBind() {
        return isInviteCodeBind;
    }

    public void setIsInviteCodeBind(int isInviteCodeBind) {
        this.isInviteCodeBind = isInviteCodeBind;
    }

    /**
     * Not stored: it is read from isInviteCodeBind.
     */
    @JSONField(serialize = false)
    public boolean isInviteCodeBind() {
        // Only exactly 1 counts as bound; 0, 2 or -1 all give false.
        return isInviteCodeBind == 1;
    }

    public double getPersonalIncome() {
        return personalIncome;
    }

    public void setPersonalIncome(double personalIncome) {
        this.personalIncome = personalIncome;
    }

    public double getCommunityIncome() {
        return communityIncome;
    }

    public void setCommunityIncome(double communityIncome) {
        this.communityIncome = communityIncome;
    }

    public double getRedpackageIncome() {
        return redpackageIncome;
    }

    public void setRedpackageIncome(double redpackageIncome) {
        this.redpackageIncome = redpackageIncome;
    }

    public double getTotalRebateAmount() {
        return totalRebateAmount;
    }

    public void setTotalRebateAmount(double totalRebateAmount) {
        this.totalRebateAmount = totalRebateAmount;
    }

    public int getLifeIndex() {
        return lifeIndex;
    }

    public void setLifeIndex(int lifeIndex) {
        this.lifeIndex = lifeIndex;
    }

    public String getLifeIndexUrl() {
        return lifeIndexUrl;
    }

    public void setLifeIndexUrl(String lifeIndexUrl) {
        this.lifeIndexUrl = lifeIndexUrl;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public void setSignInUrl(String signInUrl) {
        this.signInUrl = signInUrl;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Any int is accepted here; the 1 to 5 range is not checked in this class.
     */
    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public int getContinueSignInCount() {
        return continueSignInCount;
    }

    public void setContinueSignInCount(int continueSignInCount) {
        this.continueSignInCount = continueSignInCount;
    }

    /**
     * No boolean accessor exists for this flag, so callers compare the integer themselves.
     */
    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }
}
