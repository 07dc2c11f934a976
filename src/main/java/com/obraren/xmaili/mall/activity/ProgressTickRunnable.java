package com.obraren.xmaili.mall.activity;

import android.content.Context;

class ProgressTickRunnable implements Runnable {

    final CommonMallActivity activity;

    final Context context;

    ProgressTickRunnable(CommonMallActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        if (activity.firstLoad && !activity.destroyed) {
            // Steps through levels 0 to 10 and wraps: 10 becomes 11, then resets to 0. Ticks stop
            // once firstLoad is false or the activity is destroyed (its views are unbound).
            activity.progress++;
            if (activity.progress > 10) {
                activity.progress = 0;
            }

            activity.setRedLineLevel(activity.progress);
            activity.startRedLineAnimation(context);
        }
    }
}
