/*
 * Mirrors a reply made of code plus result, where result wraps the list of InviteCodeUserBean
 * inviters the user may pick from.
 */
package com.obraren.xmaili.business.net.bean.invite;

import java.util.ArrayList;

/**
 * The whole inviter list response.
 */
public class InviteCodeBean {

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
     * Nested holder for the result object, whose only field is the inviter list.
     */
    public static class ResultBean {

        private ArrayList<InviteCodeUserBean> list;

        public ArrayList<InviteCodeUserBean> getList() {
            return list;
        }

        public void setList(ArrayList<InviteCodeUserBean> list) {
            this.list = list;
        }
    }
}
