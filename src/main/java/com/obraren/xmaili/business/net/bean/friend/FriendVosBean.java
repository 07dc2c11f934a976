/*
 * Carries one page of friend, team or association entries together with totalCount; nothing here
 * keeps totalCount equal to the list's size.
 */
package com.obraren.xmaili.business.net.bean.friend;

import java.util.ArrayList;

/**
 * 好友/小密圈/社群 列表数据
 */
public class FriendVosBean {
    /**
     * Package-private, so classes in this package can read or replace the list directly, bypassing
     * the setter.
     */
    ArrayList<FriendVoBean> friendVos;  //好友列表
    int totalCount;     //总好友数

    public ArrayList<FriendVoBean> getFriendVos() {
        return friendVos;
    }

    public void setFriendVos(ArrayList<FriendVoBean> friendVos) {
        this.friendVos = friendVos;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
