/*
 * Builds the filter and paging parameters for a friend-list request: a list type, a search phone,
 * a search time, a page number and a page size. Fields start at TYPE_FRIENDS, empty strings, page
 * 1 and size 20, and each constructor overrides only the arguments it takes. Overload choice
 * depends on the second argument's type: new FriendRequestBean(2, 3) requests page 3 of TYPE_TEAM,
 * while new FriendRequestBean(2, "x") keeps page 1 and sets the search time.
 */
package com.obraren.xmaili.business.net.bean.friend;

public class FriendRequestBean {

    /**
     * type : 1
     * searchPhone :
     * searchTime :
     * pageNum : 1
     * pageSize : 20
     */
    public static final int TYPE_FRIENDS = 1;//好友
    public static final int TYPE_TEAM = 2;//小密圈
    public static final int TYPE_ASSOCIATION = 3;//社群
    private int type = TYPE_FRIENDS;
    /**
     * Empty strings rather than null, so the search fields always hold a value even when no search
     * is given.
     */
    private String searchPhone = "";
    private String searchTime = "";
    private int pageNum = 1;
    private int pageSize = 20;

    public FriendRequestBean(){}
    /**
     * Leaves pageNum at 1, so this form always asks for the first page.
     */
    public FriendRequestBean(int type, String searchTime) {
        this.type = type;
        this.searchTime = searchTime;
    }
    public FriendRequestBean(int type) {
        this.type = type;
    }
    public FriendRequestBean(int type, int pageNum) {
        this.type = type;
        this.pageNum = pageNum;
    }
    public FriendRequestBean(int type, int pageNum, String searchTime) {
        this.type = type;
        this.pageNum = pageNum;
        this.searchTime = searchTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchPhone() {
        return searchPhone;
    }

    public void setSearchPhone(String searchPhone) {
        this.searchPhone = searchPhone;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
