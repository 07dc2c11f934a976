package com.obraren.xmaili.business.web;

import android.net.Uri;
import android.webkit.WebView;

import java.util.List;

/**
 * The URIs pages may not open: each entry is a scheme ("vipshop://") or a longer URI prefix. The
 * list comes from app/schemeBlacklist (TabPresenter); until then it holds the built-in entry.
 */
public class BlackListManager {

    private static volatile List<String> blackList = new DefaultBlackList();

    /**
     * A null list keeps the current one.
     */
    public static void setBlackList(List<String> list) {
        if (list != null) {
            blackList = list;
        }
    }

    /**
     * For a web view client's shouldOverrideUrlLoading: true (the load is dropped) when the URI
     * starts with a blacklisted entry, else false and the web view goes on.
     */
    public static boolean shouldOverrideUrl(WebView view, Uri uri) {
        String url = uri == null ? "" : uri.toString();
        for (String entry : blackList) {
            if (entry != null && !entry.isEmpty() && url.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }
}
