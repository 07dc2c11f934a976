/*
 * Receives the date picked in the picker and passes a DateSelectTask to TaskRunner.runInUiThread,
 * so the request and the label update run there rather than inside the picker callback.
 */
package com.obraren.xmaili.module.friends.friendList;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obraren.xmaili.base.thread.TaskRunner;

import java.util.Date;

class DateSelectListener implements OnTimeSelectListener {
    final FriendListActivity activity;

    DateSelectListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        TaskRunner.runInUiThread(new DateSelectTask(this, date));
    }
}
