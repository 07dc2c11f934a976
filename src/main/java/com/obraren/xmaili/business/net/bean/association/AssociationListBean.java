/*
 * Describes the user's associations at two levels: the outer counts and a list of ListBean
 * entries, each with its own member count and limit. Both levels use the names totalCount and
 * upCount, so the outer pair covers all associations while the inner pair covers only one.
 */
package com.obraren.xmaili.business.net.bean.association;

import java.util.List;

/**
 * The user's associations.
 */
public class AssociationListBean {

    /**
     * Number of associations. The server spells the key assocationCount.
     */
    private int assocationCount;
    /**
     * Members in all associations.
     */
    private int totalCount;
    /**
     * Member limit.
     */
    private int upCount;
    /**
     * Entries for each association; getList hands back this same list rather than a copy, so
     * changes made through it reach this bean.
     */
    private List<ListBean> list;

    public int getAssocationCount() {
        return assocationCount;
    }

    public void setAssocationCount(int assocationCount) {
        this.assocationCount = assocationCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One association.
     */
    public static class ListBean {

        private int associationId;
        /**
         * Members.
         */
        private int totalCount;
        /**
         * Member limit.
         */
        private int upCount;

        public int getAssociationId() {
            return associationId;
        }

        public void setAssociationId(int associationId) {
            this.associationId = associationId;
        }

        /**
         * Members of this one association, separate from the outer totalCount that spans all of
         * them.
         */
        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getUpCount() {
            return upCount;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }
    }
}
