/*
 * Represents one wallet ledger entry: a user id, an int value, an isPlus flag that tells income
 * (1) from expense (0), an incomeType code and a creation time. Which nested payload is meaningful
 * depends on incomeType: for 0, a personal order, personalOrderid and personalAttach describe the
 * order, while community entries use communityType together with communityContent. No method here
 * checks that pairing; each getter returns whatever was set, and object fields are null when
 * absent.
 */
package com.obraren.xmaili.business.net.bean.income;

public class WalletIncomeBean {

    private int userId;

    private int value;

    /**
     * 收入还是支出类型 1是收入 0是支出
     */
    private int isPlus;

    /**
     * 收入类型 0-个人订单 1-社区商学院 2-拼团 3-累计  4-兑换
     */
    private int incomeType;

    /**
     * 如果是0 的话，订单ID的编号
     */
    private String personalOrderid;
    /**
     * 如果是0的话返回个人订单的实体
     */
    private IncomePersonalBean personalAttach;

    /**
     * 社区内容的类型  1-商学院 2-拼团 3-累计 其他
     */
    private int communityType;

    /**
     * 社区实体内容
     */
    private IncomeCommunityBean communityContent;

    /**
     * 创建时间
     */
    private String createTime;


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns the raw int; per the field comment, 1 marks income and 0 marks expense, so a sign
     * for display has to be derived by the caller.
     */
    public int getIsPlus() {
        return isPlus;
    }

    public void setIsPlus(int isPlus) {
        this.isPlus = isPlus;
    }


    /**
     * Codes 0 to 4 are documented on the field; the int is returned as stored, and other values
     * pass through unchanged.
     */
    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    public String getPersonalOrderid() {
        return personalOrderid;
    }

    public void setPersonalOrderid(String personalOrderid) {
        this.personalOrderid = personalOrderid;
    }

    /**
     * Documented as filled only when incomeType is 0; for other types expect null.
     */
    public IncomePersonalBean getPersonalAttach() {
        return personalAttach;
    }

    public void setPersonalAttach(IncomePersonalBean personalAttach) {
        this.personalAttach = personalAttach;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    /**
     * Paired with communityType; like personalAttach it is returned as set, so it may be null.
     */
    public IncomeCommunityBean getCommunityContent() {
        return communityContent;
    }

    public void setCommunityContent(IncomeCommunityBean communityContent) {
        this.communityContent = communityContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
