/*
 * Stores the last article, banner and course responses as strings in the cache preferences, one
 * key each. Getters return an empty string when nothing is stored. Setters skip the literal "{}",
 * so an empty object never replaces saved data.
 */
package com.obraren.xmaili.module.community.community.cache;

import android.content.Context;

import com.obraren.xmaili.business.utils.SharedPrefs;

public class CommunityCache {

    private SharedPrefs prefs;
    private static final String EMPTY_VALUE = "";
    private Context context;

    public CommunityCache(Context context) {
        this.context = context;
        prefs = SharedPrefs.getCachePrefs(context);
    }

    public String getArticleCache() {
        return prefs.getString("article_cache_list", EMPTY_VALUE);
    }

    public void setArticleCache(String cache) {
        // cache must not be null, since equals is called on it.
        if (!cache.equals("{}")) {
            prefs.putString("article_cache_list", cache);
            prefs.apply();
        }
    }

    public String getArticleBannerCache() {
        return prefs.getString("article_banner_cache_list", EMPTY_VALUE);
    }

    public void setArticleBannerCache(String cache) {
        if (!cache.equals("{}")) {
            prefs.putString("article_banner_cache_list", cache);
            prefs.apply();
        }
    }

    public String getCourseCache() {
        return prefs.getString("course_cache_list", EMPTY_VALUE);
    }

    public void setCourseCache(String cache) {
        if (!cache.equals("{}")) {
            prefs.putString("course_cache_list", cache);
            prefs.apply();
        }
    }

}
