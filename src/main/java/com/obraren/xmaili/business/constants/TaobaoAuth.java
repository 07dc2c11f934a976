package com.obraren.xmaili.business.constants;

/**
 * The Taobao authorisation page the server hands out at start (usercenter/getTaobaoUrl).
 */
public class TaobaoAuth {

    private static String authUrl;

    public static void setAuthUrl(String url) {
        authUrl = url;
    }
}
