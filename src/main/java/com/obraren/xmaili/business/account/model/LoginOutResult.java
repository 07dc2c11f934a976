package com.obraren.xmaili.business.account.model;

/**
 * Reply to a logout; code 100 means the server ended the session.
 */
public class LoginOutResult {

    private int code;
    private String desc;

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
}
