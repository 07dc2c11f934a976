/*
 * A bean for a reply with a code and a nested result that carries one token string; getters and
 * setters only, with no checks.
 */
package com.obraren.xmaili.business.account.model;

/**
 * Reply carrying the Qiniu upload token.
 */
public class QiniuTokenResult {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class ResultBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
