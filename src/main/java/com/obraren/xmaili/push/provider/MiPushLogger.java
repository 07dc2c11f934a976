/*
 * Sends MiPush SDK log output to Android's debug log under one fixed tag, with or without a
 * throwable; setTag ignores the tag it is given.
 */
package com.obraren.xmaili.push.provider;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiPushLogger implements LoggerInterface {
    private final PushProvider provider;

    MiPushLogger(PushProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setTag(String s) {

    }

    @Override
    public void log(String s, Throwable throwable) {
        Log.d("小米推送", s, throwable);
    }

    @Override
    public void log(String s) {
        Log.d("小米推送", s);
    }
}
