/*
 * Mutable state for one tab: the page number, the server's total count, the date label and whether
 * a date was picked, the loaded rows, and whether more pages remain.
 */
package com.obraren.xmaili.module.friends.friendList.provider;

import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;

import java.util.ArrayList;

/**
 * State for one tab's list. The defaults are page 1, count 0, the "全部时间" label with no date
 * picked, and hasMore true.
 */
public class FriendListFilter {
    /**
     * DateSelectTask sets this back to 1 on each date pick.
     */
    private int page = 1;
    /**
     * TabCountUpdater writes the server's total here.
     */
    private int count = 0;
    /**
     * DateSelectTask replaces this with yyyy-MM-dd text when a date is picked.
     */
    private String timeText = "全部时间";
    private boolean timeSelected = false;
    /**
     * setFriends stores the given list itself, so later changes to that list show here.
     */
    private ArrayList<FriendVoBean> friends = new ArrayList<>();
    private boolean hasMore = true;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public boolean isTimeSelected() {
        return timeSelected;
    }

    public void setTimeSelected(boolean timeSelected) {
        this.timeSelected = timeSelected;
    }

    public ArrayList<FriendVoBean> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<FriendVoBean> friends) {
        this.friends = friends;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
