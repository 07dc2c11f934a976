// Stand-in for the Alibaba Baichuan trade SDK: the trade page callback.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * Receives the outcome of a trade page (cart, order, ...).
 */
public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
