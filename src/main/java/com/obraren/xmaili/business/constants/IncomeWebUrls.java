package com.obraren.xmaili.business.constants;

import com.obraren.xmaili.business.net.BaseUrlProvider;

/**
 * Income pages that are web pages on the app's server, opened in CommonWebViewActivity with the
 * request header and after a login.
 */
public class IncomeWebUrls {

    private static String webPage(String name) {
        return "xmaili://com.obraren.xmaili/web/CommonWebViewPage?withHead=true&checkLogin=true&html="
                + BaseUrlProvider.getHost(true) + "h5/" + name + ".html";
    }

    /**
     * 提现, from the personal income tab.
     */
    public static String withdrawUrl() {
        return webPage("withdraw");
    }

    /**
     * 提现, from the reward tab.
     */
    public static String withdrawTypeTwoUrl() {
        return webPage("withdraw_reward");
    }

    /**
     * 收益说明, the wallet's title-bar link.
     */
    public static String profileUrl() {
        return webPage("income_profile");
    }

    /**
     * 找回订单, for an order the Taobao order list does not show.
     */
    public static String orderListUrl() {
        return webPage("order_list");
    }
}
