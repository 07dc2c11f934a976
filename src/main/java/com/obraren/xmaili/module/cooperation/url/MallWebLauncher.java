/*
 * Builds a router link to the in-app mall web page and navigates to it; an empty or null url makes
 * the call return without navigating.
 */
package com.obraren.xmaili.module.cooperation.url;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.business.utils.NavigationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MallWebLauncher {

    public static void openMallWebPage(Context context, String url, int activityId, String title) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("shopapp://app.example");
        sb.append("/web/MallWebViewPage");
        sb.append("?");
        try {
            sb.append(buildParam("html", URLEncoder.encode(url, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append(buildParam("activityId", String.valueOf(activityId)));
        try {
            // A null title is appended as is, so the link carries title=null.
            sb.append(buildParam("title", title == null ? null : URLEncoder.encode(title, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append(buildParam("checkLogin", "true"));
        NavigationUtils.navigate(sb.toString(), context);
    }

    private static String buildParam(String key, String param) {
        return new StringBuffer().append("&").append(key).append("=").append(param).toString();
    }

}
