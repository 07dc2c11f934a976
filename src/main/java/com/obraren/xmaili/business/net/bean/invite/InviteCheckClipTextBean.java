package com.obraren.xmaili.business.net.bean.invite;

/**
 * Result of checking the clipboard for an invite code.
 */
public class InviteCheckClipTextBean {

    /**
     * 1 -> show the red packet dialog.
     */
    private int needPop;
    /**
     * Inviter avatar.
     */
    private String avatarUrl;
    /**
     * Inviter nickname.
     */
    private String nickname;
    /**
     * Greeting.
     */
    private String wish;

    public int getNeedPop() {
        return needPop;
    }

    public void setNeedPop(int needPop) {
        this.needPop = needPop;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWish() {
        return wish;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }
}
