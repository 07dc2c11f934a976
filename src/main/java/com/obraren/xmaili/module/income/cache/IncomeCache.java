/*
 * Saves and loads the raw first-page income JSON in the cache preferences, with one entry per
 * logged-in user. Both public methods return or do nothing while no user is logged in. They
 * synchronize on the instance, which also guards userId, the field that getCacheKey rewrites on
 * each call.
 */
package com.obraren.xmaili.module.income.cache;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;

public class IncomeCache {
    private static final String EMPTY_JSON = "{}";
    private Context context;
    private SharedPrefs prefs;
    private final AccountProvider account;
    private int userId;

    public IncomeCache(Context context) {
        this.context = context;
        this.prefs = SharedPrefs.getCachePrefs(this.context);
        // The account provider is looked up once, through the ARouter path, and reused for the
        // login and user checks.
        this.account = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
    }

    public synchronized String getCache() {
        if (!this.account.isLoggedIn(this.context)) {
            return null;
        } else {
            // If nothing is stored yet, the default comes back, and callers treat it as having no
            // cache.
            String json = this.prefs.getString(this.getCacheKey(), "");
            return json;
        }
    }

    public synchronized void saveCache(String json) {
        if (!this.account.isLoggedIn(this.context)) {
            return;
        }
        this.prefs.putString(this.getCacheKey(), json);
        // The value is written out right away, so a later getCache reads it.
        this.prefs.commit();
    }

    // The cache is kept separately for each user.
    private String getCacheKey() {
        this.userId = this.account.getUserInfo(this.context).getUserId();
        // User 42, for example, gets the key "expected_income_cache42".
        return "expected_income_cache" + this.userId;
    }
}
