package com.obraren.xmaili.base.utils;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps an EventBus subscriber registered only while a view is attached to a window, so a row's
 * holder stops receiving events and can be collected once its row, or its whole list, is gone.
 */
public class AttachedSubscriber implements View.OnAttachStateChangeListener {

    private final Object subscriber;

    public AttachedSubscriber(Object subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(subscriber);
    }
}
