/*
 * Stores order-list JSON in the cache preferences, with one entry per order type and per user.
 * Keys are built from a fixed prefix, the type and, when the account provider returns user info,
 * the user id, so different accounts do not read each other's entries.
 */
package com.obraren.xmaili.module.myorder.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;

public class OrderCache {

    /**
     * The type value goes into the cache key, so each type keeps its own entry.
     */
    public static final int TYPE_TAOBAO = 1;
    public static final int TYPE_MALL = 2;

    private final SharedPrefs preferences;
    private final Context context;
    private final AccountProvider accountProvider;

    public OrderCache(Context context) {
        this.context = context.getApplicationContext();
        preferences = SharedPrefs.getCachePrefs(context);
        // The provider is looked up once by path, and cacheKey asks it for user info on every load
        // and save.
        accountProvider = (AccountProvider) ARouter.getInstance()
                .build("/acount/AccountProviderImpl")
                .navigation();
    }

    public String loadCache(int type) {
        // Returns "{}", an empty JSON object rather than null, when nothing is stored.
        return preferences.getString(cacheKey(type), "{}");
    }

    public void saveCache(String jsonString, int type) {
        // Null or empty strings are ignored, so they never overwrite an existing entry.
        if (!TextUtils.isEmpty(jsonString)) {
            preferences.putString(cacheKey(type), jsonString);
            preferences.apply();
        }
    }

    /**
     * For type 2 and user id 42 the key is order_data_cache242; with no user info it is
     * order_data_cache2.
     */
    private String cacheKey(int type) {
        return accountProvider.getUserInfo(context) == null ?
                "order_data_cache" + type : "order_data_cache" + type + accountProvider.getUserInfo(context).getUserId();
    }
}
