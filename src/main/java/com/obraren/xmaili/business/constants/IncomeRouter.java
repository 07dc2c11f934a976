package com.obraren.xmaili.business.constants;

/**
 * Links into the wallet screen (MyWalletActivity, "/money/IncomePage"), one per income tab.
 */
public class IncomeRouter {

    private static final String INCOME_PAGE = "xmaili://com.obraren.xmaili/money/IncomePage?checkLogin=true&subTabId=";

    /**
     * Tab 1, 高级奖励, where an opened invite red packet is listed.
     */
    public static String getIncomeSubTabUrl() {
        return INCOME_PAGE + 1;
    }
}
