/*
 * A bean for a server reply: a top-level code and desc plus a nested result with errCode and
 * errMsg, each reached through a plain getter and setter.
 */
package com.obraren.xmaili.business.account.model;

/**
 * Reply to the Alipay and WeChat id bindings: errCode 1 is success, otherwise errMsg says why.
 */
public class CommonResult {

    private int code;
    private String desc;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so the inner error code and message can be created without an outer instance.
     */
    public static class ResultBean {

        private int errCode;
        private String errMsg;

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }
}
