// Stand-in for the Alibaba Baichuan trade SDK: a Taobao page opened by AlibcTrade.show.
package com.alibaba.baichuan.android.trade.page;

/**
 * A Taobao page the SDK knows how to open.
 */
public abstract class AlibcBasePage {
}
