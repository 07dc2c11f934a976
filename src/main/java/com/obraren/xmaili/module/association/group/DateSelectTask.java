/*
 * Applies a picked date as a filter on the current tab. The date is formatted as yyyy-MM-dd and
 * shown in the tab's filter provider and the time label, the clear button is revealed, and page 1
 * of the current search type is requested. Without a presenter nothing happens.
 */
package com.obraren.xmaili.module.association.group;

import android.view.View;

import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.module.friends.friendList.provider.FriendListFilter;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateSelectTask implements Runnable {
    final DatePickedListener listener;
    final Date date;

    DateSelectTask(DatePickedListener owner, Date d) {
        listener = owner;
        date = d;
    }

    @Override
    public void run() {
        if (listener.activity.presenter != null) {
            int type = listener.activity.getSearchType();
            String selectTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
            ((FriendListFilter) listener.activity.providers.get(listener.activity.tabIndex)).setTimeText(selectTime);
            listener.activity.mTvSelectTime.setText(selectTime);
            listener.activity.mFlSelectTimeClear.setVisibility(View.VISIBLE);
            // putRequest replaces the stored bean, so later next-page loads for this type keep the
            // date and count on from page 1.
            listener.activity.presenter.putRequest(type, new FriendRequestBean(type, 1, selectTime));
        }
    }
}
