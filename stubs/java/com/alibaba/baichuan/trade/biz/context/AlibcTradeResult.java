// Stand-in for the Alibaba Baichuan trade SDK: the outcome of a trade page. This stand-in takes no
// orders, so it carries nothing.
package com.alibaba.baichuan.trade.biz.context;

/**
 * What a trade page reports when it closes.
 */
public class AlibcTradeResult {
}
