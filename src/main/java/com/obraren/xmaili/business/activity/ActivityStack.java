package com.obraren.xmaili.business.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open BaseActivity screens in the order the user reached them; the last one is on top.
 * Entries are weak, so a leaked entry never keeps an activity alive.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    synchronized void push(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    /**
     * A screen the user returns to is on top again.
     */
    synchronized void moveToTop(Activity activity) {
        push(activity);
    }

    synchronized void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
    }

    /**
     * The title of the screen under the top one, the page the user came from; null if there is
     * none.
     */
    public synchronized String getPreviousTitle() {
        int count = 0;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null) {
                continue;
            }
            if (++count == 2) {
                CharSequence title = item.getTitle();
                return title != null ? title.toString() : null;
            }
        }
        return null;
    }
}
