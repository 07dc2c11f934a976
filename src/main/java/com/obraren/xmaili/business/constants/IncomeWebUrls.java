package com.obraren.xmaili.business.constants;

import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.BaseUrlProvider;

/**
 * Web pages of the server, opened in the app's web page screen.
 */
public class IncomeWebUrls {

    /**
     * 用户协议
     */
    public static String userAgreementUrl() {
        return webPage("agreement");
    }

    /**
     * 隐私政策
     */
    public static String privacyPolicyUrl() {
        return webPage("privacy");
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

    /**
     * 福利红包, for the logged-in user.
     */
    public static String rewardUrl() {
        return webPage("reward") + "&checkLogin=true";
    }

    /**
     * The server's h5 page of that name, with the web screen's own title bar.
     */
    private static String webPage(String name) {
        return "xmaili://com.obraren.xmaili/web/CommonWebViewPage?html="
                + BaseUrlProvider.getBaseUrl(DebugConfig.getEnvironment()) + "h5/" + name + ".html&withHead=true";
    }
}
