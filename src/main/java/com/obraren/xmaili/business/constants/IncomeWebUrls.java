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
     * 福利红包.
     */
    public static String rewardUrl() {
        return webPage("reward");
    }
}
