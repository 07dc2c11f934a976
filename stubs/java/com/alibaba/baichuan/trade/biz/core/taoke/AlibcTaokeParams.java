// Stand-in for the Alibaba Baichuan trade SDK: the affiliate (Taoke) ids of a trade page. The
// stand-in earns no commission, so it carries none.
package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Affiliate ids attached to a trade page.
 */
public class AlibcTaokeParams {
}
