// Stand-in for the Alibaba Baichuan trade SDK: the start-up callback.
package com.alibaba.baichuan.android.trade.callback;

/**
 * Receives the outcome of AlibcTradeSDK.asyncInit.
 */
public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
