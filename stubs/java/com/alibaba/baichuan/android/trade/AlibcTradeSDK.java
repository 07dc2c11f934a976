// Stand-in for the Alibaba Baichuan trade SDK: start-up. There is nothing to set up, so it reports
// success at once (on the main thread).
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Starts the trade SDK; login and trade pages are used after it.
 */
public class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
