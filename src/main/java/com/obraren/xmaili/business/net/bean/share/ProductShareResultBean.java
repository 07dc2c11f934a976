/*
 * Holds a product share response in two levels: an outer status code and a nested ResultBean with
 * the outcome, the link to share and the text to go with it. Its accessors only store and return
 * values; nothing is checked or derived here.
 */
package com.obraren.xmaili.business.net.bean.share;

/**
 * The whole product share response.
 */
public class ProductShareResultBean {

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
     * Holds the outcome of one share request. Only an errCode of 1 marks success; errMessage
     * carries the reason for any other code, and shareUrl and modelText carry the content to
     * share.
     */
    public static class ResultBean {

        /**
         * 1 -> success.
         */
        private int errCode;
        /**
         * Message on failure.
         */
        private String errMessage;
        private String shareUrl;
        /**
         * Share text.
         */
        private String modelText;

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public String getErrMessage() {
            return errMessage;
        }

        public void setErrMessage(String errMessage) {
            this.errMessage = errMessage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getModelText() {
            return modelText;
        }

        public void setModelText(String modelText) {
            this.modelText = modelText;
        }
    }
}
