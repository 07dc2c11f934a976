/*
 * Holds the mall rebate guide as a title, rebate text and a list of NoticeBean notices. Each
 * notice is tagged with a group title and carries its own content, and this class does no grouping
 * or ordering.
 */
package com.obraren.xmaili.business.net.bean.mall;

import java.util.ArrayList;

/**
 * Mall rebate guide.
 */
public class MallGuideResultBean {

    /**
     * Guide title.
     */
    private String title;
    /**
     * Rebate text; the guide is not shown when empty.
     */
    private String rebateText;
    /**
     * Notices.
     */
    private ArrayList<NoticeBean> notice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRebateText() {
        return rebateText;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    /**
     * Returns the stored list itself; this class does not merge notices that share the same group
     * value.
     */
    public ArrayList<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(ArrayList<NoticeBean> notice) {
        this.notice = notice;
    }

    /**
     * One notice.
     */
    public static class NoticeBean {

        /**
         * Group title.
         */
        private String group;
        /**
         * Notice body, kept as it was sent.
         */
        private String content;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
