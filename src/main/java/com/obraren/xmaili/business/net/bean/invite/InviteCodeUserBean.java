/*
 * Describes one inviter choice by its invite code, nickname, avatar address and tag, all plain
 * strings with no checks.
 */
package com.obraren.xmaili.business.net.bean.invite;

/**
 * An inviter the user may pick.
 */
public class InviteCodeUserBean {

    /**
     * The code tied to this inviter, stored as a string, so leading zeros and letters survive.
     */
    private String inviteCode;
    private String nickName;
    private String avatarUrl;
    /**
     * Tag.
     */
    private String tag;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Free tag text; null until it is set.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
