// Stand-in for the Alibaba Baichuan trade SDK: the trade page callback. The app passes none, and
// no trade happens here, so it has no members.
package com.alibaba.baichuan.android.trade.callback;

/**
 * Receives the outcome of a trade page (cart, order, ...).
 */
public interface AlibcTradeCallback {
}
