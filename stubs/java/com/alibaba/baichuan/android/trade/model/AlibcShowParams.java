// Stand-in for the Alibaba Baichuan trade SDK: how a trade page is shown. The stand-in shows pages
// only in the WebView it is given, so there is nothing to choose.
package com.alibaba.baichuan.android.trade.model;

/**
 * Display options of a trade page.
 */
public class AlibcShowParams {
}
