/*
 * Turns a picked date into day-level text, resets the current tab's provider to page 1 with that
 * text and the picked flag, asks the presenter for the matching tab, and shows the text in the
 * time label.
 */
package com.obraren.xmaili.module.friends.friendList;

import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;

import java.text.SimpleDateFormat;
import java.util.Date;

// Reloads the current tab filtered by the picked date.
class DateSelectTask implements Runnable {
    final DateSelectListener listener;
    final Date date;

    DateSelectTask(DateSelectListener listener, Date date) {
        this.listener = listener;
        this.date = date;
    }

    @Override
    public void run() {
        // Before the presenter exists, a pick does nothing and is not queued.
        if (listener.activity.friendPresenter != null) {
            int type = listener.activity.isFriendTab ? FriendRequestBean.TYPE_FRIENDS : FriendRequestBean.TYPE_TEAM;
            // Only year, month and day are kept, so the time of day of the picked Date is dropped.
            String timeText = new SimpleDateFormat("yyyy-MM-dd").format(date);
            // Page 1 makes the listeners pass add as false, so the result replaces the list
            // instead of appending.
            listener.activity.currentProvider().setPage(1);
            listener.activity.currentProvider().setTimeText(timeText);
            listener.activity.currentProvider().setTimeSelected(true);
            listener.activity.friendPresenter.requestFriends(new FriendRequestBean(type, timeText));
            listener.activity.mTvSelectTime.setText(timeText);
        }
    }
}
