/*
 * Mirrors the code and result parts of a reply, with result held as a FriendVosBean; desc has no
 * field here.
 */
package com.obraren.xmaili.business.net.bean.friend;

/**
 * The whole friend list response.
 */
public class FriendListResultBean {

    private int code;
    private FriendVosBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FriendVosBean getResult() {
        return result;
    }

    public void setResult(FriendVosBean result) {
        this.result = result;
    }
}
