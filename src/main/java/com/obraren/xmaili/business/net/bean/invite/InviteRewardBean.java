/*
 * Mirrors a reply made of code plus result, where result carries whether to show the reward dialog
 * and the text that dialog displays.
 */
package com.obraren.xmaili.business.net.bean.invite;

/**
 * The whole response of the invite reward request.
 */
public class InviteRewardBean {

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
     * Passed as JSON to the reward dialog (showParams).
     */
    public static class ResultBean {

        /**
         * 1 -> show the reward dialog.
         */
        private int needPop;
        /**
         * Reward amount in yuan; shown as given.
         */
        private String redpack;
        /**
         * Heading text for the dialog; title and desc are passed through untouched.
         */
        private String title;
        private String desc;

        /**
         * An int flag: only 1 asks for the dialog, and a field that was never set reads 0.
         */
        public int getNeedPop() {
            return needPop;
        }

        public void setNeedPop(int needPop) {
            this.needPop = needPop;
        }

        /**
         * Kept as a string, so the amount reaches the dialog exactly as it was sent; "0.50" keeps
         * its trailing zero, which a double would drop.
         */
        public String getRedpack() {
            return redpack;
        }

        public void setRedpack(String redpack) {
            this.redpack = redpack;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
