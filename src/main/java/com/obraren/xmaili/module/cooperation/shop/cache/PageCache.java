/*
 * Keeps the mall page response and the category response as two strings in cache preferences; the
 * getters return an empty string when nothing is stored.
 */
package com.obraren.xmaili.module.cooperation.shop.cache;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.business.utils.SharedPrefs;

/**
 *@Description: 商城页面本地缓存
 */
public class PageCache {
    private final SharedPrefs prefs;
    private final Context appContext;

    public PageCache(Context context) {
        this.appContext = context.getApplicationContext();
        prefs = SharedPrefs.getCachePrefs(context);
    }

    public String getPageCache() {
        return prefs.getString("shop_page_cache", "");
    }

    public void setPageCache(String data) {
        // Null or empty data is skipped, so an earlier cached page response is not overwritten
        // with nothing.
        if(!TextUtils.isEmpty(data)) {
            prefs.putString("shop_page_cache", data);
            prefs.apply();
        }
    }

    public String getCategoryCache() {
        return prefs.getString("shop_page_categary_cache", "");
    }

    public void setCategoryCache(String data) {
        // Same empty check, applied to the category key.
        if(!TextUtils.isEmpty(data)) {
            prefs.putString("shop_page_categary_cache", data);
            prefs.apply();
        }
    }
}
