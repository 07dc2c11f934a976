package com.obraren.xmaili.business.constants;

/**
 * Links into the wallet screen (MyWalletActivity, "/money/IncomePage"), one per income tab.
 */
public class IncomeRouter {

    private static final String INCOME_PAGE = "xmaili://com.obraren.xmaili/money/IncomePage?checkLogin=true&subTabId=";

    /**
     * Tab 0, 个人入账.
     */
    public static String personalIncomeUrl() {
        return INCOME_PAGE + 0;
    }

    /**
     * Tab 1, 高级奖励.
     */
    public static String advancedIncomeUrl() {
        return INCOME_PAGE + 1;
    }
}
