package com.obraren.xmaili.business.constants;

/**
 * Routes into the wallet (/money/IncomePage, subTabId 0 personal income, 1 rewards).
 */
public class IncomeRouter {

    /**
     * The wallet's reward tab, where an opened invite red packet is listed.
     */
    public static String getIncomeSubTabUrl() {
        return "xmaili://com.obraren.xmaili/money/IncomePage?subTabId=1&checkLogin=true";
    }

    /**
     * The wallet's personal income tab (个人收益 on the Mine tab).
     */
    public static String personalIncomeUrl() {
        return "xmaili://com.obraren.xmaili/money/IncomePage?subTabId=0&checkLogin=true";
    }

    /**
     * The wallet's reward tab (高级收益 on the Mine tab).
     */
    public static String advancedIncomeUrl() {
        return "xmaili://com.obraren.xmaili/money/IncomePage?subTabId=1&checkLogin=true";
    }
}
