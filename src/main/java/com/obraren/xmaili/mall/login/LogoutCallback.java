/*
 * The same bridge as for login, used by MallApi.logout: the optional caller callback runs before
 * the AlibcLoginEvent is posted on the default EventBus.
 */
package com.obraren.xmaili.mall.login;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.obraren.xmaili.business.c.AlibcLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards logout results to an optional caller callback, then passes AlibcLoginEvent 3 on
 * success or 4 on failure.
 */
final class LogoutCallback implements AlibcLoginCallback{
    final MallCallback callback;

    LogoutCallback(MallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code) {
        if(callback != null) {
            // If the caller's callback throws, the event below is not posted.
            callback.onSuccess(code);
        }
        EventBus.getDefault().post(new AlibcLoginEvent(3));
    }

    @Override
    public void onFailure(int code, String msg) {
        if(callback != null) {
            callback.onFailure(code, msg);
        }
        EventBus.getDefault().post(new AlibcLoginEvent(4));
    }
}
