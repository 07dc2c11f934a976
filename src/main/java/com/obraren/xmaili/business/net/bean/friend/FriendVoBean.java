/*
 * A data holder with getters and setters only. Its strings are kept raw, so masking the phone
 * number and any formatting of createTime happen outside this class.
 */
package com.obraren.xmaili.business.net.bean.friend;

/**
 * A friend, team member or association member.
 */
public class FriendVoBean {

    /**
     * Avatar image address, kept as the string that was sent.
     */
    private String avatarUrl;
    private String nickName;
    /**
     * Phone number; masked before it is shown.
     */
    private String phone;
    /**
     * Time joined.
     */
    private String createTime;
    /**
     * Number of people this friend invited.
     */
    private int friendsCount;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the full stored number; nothing here masks it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Join time as a raw string; no format is fixed or checked here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * An int count that reads 0 when it was never set.
     */
    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }
}
