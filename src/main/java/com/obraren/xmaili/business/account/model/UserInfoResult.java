/*
 * Carries one server reply: a numeric status code, a text description and, for some calls, the
 * user's info, each read and written through plain accessors.
 */
package com.obraren.xmaili.business.account.model;

/**
 * Reply to the userInfo and userInfo/update calls; only userInfo fills result.
 */
public class UserInfoResult {

    private int code;
    private String desc;
    private UserInfo result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Null unless setResult was called.
     */
    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
