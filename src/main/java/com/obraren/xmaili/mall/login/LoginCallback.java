/*
 * Bridges the Alibaba login SDK callback to the app. The caller's MallCallback, if there is one,
 * gets the result first, and an AlibcLoginEvent is then posted on the default EventBus for other
 * subscribers.
 */
package com.obraren.xmaili.mall.login;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.obraren.xmaili.business.c.AlibcLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards login results to an optional caller callback, then passes AlibcLoginEvent 1 on success
 * or 2 on failure.
 */
final class LoginCallback implements AlibcLoginCallback{
    final MallCallback callback;

    LoginCallback(MallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int loginResult) {
        if(callback != null) {
            callback.onSuccess(loginResult);
        }
        // Posted even without a caller callback, so subscribers learn of every login result.
        EventBus.getDefault().post(new AlibcLoginEvent(1));
    }

    @Override
    public void onFailure(int code, String msg) {
        if(callback != null){
            callback.onFailure(code,msg);
        }
        EventBus.getDefault().post(new AlibcLoginEvent(2));
    }
}
