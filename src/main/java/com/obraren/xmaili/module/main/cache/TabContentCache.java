/*
 * Keeps the tab list JSON string in a field and in the cache SharedPrefs under one key. Reads fall
 * back to the stored copy when the field is empty, and setContent and clear write through to prefs
 * and call apply.
 */
package com.obraren.xmaili.module.main.cache;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.business.utils.SharedPrefs;

/**
 * tab 后台数据缓存，本机
 */

public class TabContentCache {

    private String content;
    private Context context;
    private SharedPrefs prefs;

    private static final String CONTENT_KEY = "main_content_list";
    private static final String EMPTY_VALUE = "";

    public TabContentCache(Context context) {
        this.context = context;
        this.prefs = SharedPrefs.getCachePrefs(context);
    }

    private String readCache() {
        return prefs.getString(CONTENT_KEY, EMPTY_VALUE);
    }

    /**
     * 拿到tab 字符串
     */
    public String getContent() {
        // In a new instance the field is null, so reads come from prefs. The value read is not
        // kept in the field, so each call reads prefs again until setContent runs.
        return TextUtils.isEmpty(content) ? readCache() : content;
    }

    /**
     * 将其设置并且保存到sp
     */
    public void setContent(String content) {
        // content must not be null. A literal empty JSON object is not stored, so the previous
        // list stays cached.
        if(!content.equals("{}")) {
            this.content = content;
            prefs.putString(CONTENT_KEY, this.content);
            prefs.apply();
        }
    }

    /**
     * 清除本地缓存的数据
     */
    public void clear() {
        this.content = EMPTY_VALUE;
        prefs.putString(CONTENT_KEY, EMPTY_VALUE);
        prefs.apply();
    }

}
