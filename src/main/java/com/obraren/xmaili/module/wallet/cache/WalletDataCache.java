package com.obraren.xmaili.module.wallet.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;

/**
 * Caches wallet JSON strings in the cache prefs, one entry per type; TYPE_PERSONAGE and
 * TYPE_HIGH_REWARD are the type values.
 */
public class WalletDataCache {

    public static final int TYPE_PERSONAGE = 1;
    public static final int TYPE_HIGH_REWARD = 2;

    private final SharedPrefs preferences;

    private final Context context;
    private final AccountProvider accountProvider;

    public WalletDataCache(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = SharedPrefs.getCachePrefs(context);
        accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
    }

    public String getCachedData(int type) {
        // With nothing stored this returns "{}", an empty JSON object.
        return preferences.getString(buildCacheKey(type), "{}");
    }

    public void saveData(String data, int type) {
        // Null or empty data is dropped, so it never overwrites a stored entry.
        if (!TextUtils.isEmpty(data)) {
            preferences.putString(buildCacheKey(type), data);
            preferences.apply();
        }
    }

    // Logged-in users get a key that includes their user id
    private String buildCacheKey(int type) {
        // For example, type 2 with user id "42" gives "wallet_data_cache242", and type 2 with no
        // user gives "wallet_data_cache2".
        return accountProvider.getUserInfo(context) == null ? "wallet_data_cache" + type :
                "wallet_data_cache" + type + accountProvider.getUserInfo(context).getUserId();
    }



}
