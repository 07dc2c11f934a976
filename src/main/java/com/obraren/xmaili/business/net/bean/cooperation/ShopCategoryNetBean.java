/*
 * Describes one category of cooperation activities: an int id and a name, plus a list of
 * CategoryBean entries, each carrying an activity's id, name, logo, description, two URL strings,
 * an order number, a note and a high-commission value with its name. The list getter returns the
 * same ArrayList object that was passed to the setter, so changes made through either reference
 * show up in this bean. Every field is plain data with no validation; ints default to 0, and
 * strings and the list default to null until set.
 */
package com.obraren.xmaili.business.net.bean.cooperation;

import java.util.ArrayList;

public class ShopCategoryNetBean {

    private int categoryId;
    private String categoryName;

    /**
     * Null until setCooperationList is called, so code iterating the result of getCooperationList
     * needs a null check.
     */
    private ArrayList<CategoryBean> cooperationList;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCooperationList(ArrayList<CategoryBean> cooperationList) {
        this.cooperationList = cooperationList;
    }

    public ArrayList<CategoryBean> getCooperationList() {
        return cooperationList;
    }

    /**
     * Static nested class, so it can be created without an outer ShopCategoryNetBean instance and
     * holds no reference to one.
     */
    public static class CategoryBean {
        private int activityId;
        private String activityName;
        private String activityLogo;
        private String activityDesc;
        /**
         * customUrl and encryptUrl are two independent strings; nothing here derives one from the
         * other or keeps them in step.
         */
        private String customUrl;
        private String encryptUrl;
        /**
         * An int, so an unset orderNum reads as 0 and cannot be told apart from an explicit 0.
         */
        private int orderNum;
        private String note;
        /**
         * Also an int defaulting to 0; highCommissionName is a separate string that is not filled
         * in from this value.
         */
        private int highCommission;
        private String highCommissionName;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getHighCommission() {
            return highCommission;
        }

        public void setHighCommission(int highCommission) {
            this.highCommission = highCommission;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityLogo() {
            return activityLogo;
        }

        public void setActivityLogo(String activityLogo) {
            this.activityLogo = activityLogo;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public String getCustomUrl() {
            return customUrl;
        }

        public void setCustomUrl(String customUrl) {
            this.customUrl = customUrl;
        }

        public String getEncryptUrl() {
            return encryptUrl;
        }

        public void setEncryptUrl(String encryptUrl) {
            this.encryptUrl = encryptUrl;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getHighCommissionName() {
            return highCommissionName;
        }

        public void setHighCommissionName(String highCommissionName) {
            this.highCommissionName = highCommissionName;
        }
    }
}
