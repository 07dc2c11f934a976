package com.obraren.xmaili.business.account.model;

/**
 * Reply to sending a verify code; code 100 means the code was sent.
 */
public class VerifyResultBean {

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
