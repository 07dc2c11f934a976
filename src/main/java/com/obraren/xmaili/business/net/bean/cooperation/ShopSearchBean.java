/*
 * Holds a partner mall search result as a list of ListBean entries. Each entry gives an id, a
 * name, rebate text and the mall page address, and the class has no logic beyond getters and
 * setters.
 */
package com.obraren.xmaili.business.net.bean.cooperation;

import java.util.List;

/**
 * Partner mall search result.
 */
public class ShopSearchBean {

    /**
     * Null until it is set, so getList then returns null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One partner mall.
     */
    public static class ListBean {

        /**
         * Mall activity id.
         */
        private int id;
        private String name;
        /**
         * Rebate text.
         */
        private String rebateText;
        /**
         * Mall page URL.
         */
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRebateText() {
            return rebateText;
        }

        public void setRebateText(String rebateText) {
            this.rebateText = rebateText;
        }

        /**
         * Returns the address exactly as it was stored; nothing here checks or builds it.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
