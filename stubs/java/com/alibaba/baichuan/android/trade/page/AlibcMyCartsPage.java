// Stand-in for the Alibaba Baichuan trade SDK: the signed-in user's Taobao cart.
package com.alibaba.baichuan.android.trade.page;

/**
 * The Taobao cart page.
 */
public class AlibcMyCartsPage extends AlibcBasePage {
}
