package com.obraren.xmaili.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_CLICK_INTERVAL ms of the last one it
 * passed on, so a double tap does not open a page twice.
 */
public abstract class DelayClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onDelayClick(v);
    }

    public abstract void onDelayClick(View view);
}
