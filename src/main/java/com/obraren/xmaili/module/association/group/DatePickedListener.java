/*
 * Takes a date chosen in the picker and passes it, wrapped in a DateSelectTask, to
 * TaskRunner.runInUiThread, since that task changes the activity's views.
 */
package com.obraren.xmaili.module.association.group;

import android.view.View;

import com.obraren.xmaili.base.thread.TaskRunner;

import java.util.Date;

class DatePickedListener implements com.bigkoo.pickerview.d.g {
    final GroupActivity activity;

    DatePickedListener(GroupActivity owner) {
        activity = owner;
    }

    @Override
    public void a(Date date, View v) {
        TaskRunner.runInUiThread(new DateSelectTask(this, date));
    }
}
