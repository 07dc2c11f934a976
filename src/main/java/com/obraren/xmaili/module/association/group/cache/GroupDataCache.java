/*
 * Stores per-user values in the cache shared preferences: one raw friend data string, and integer
 * navigation values keyed by type. Every key ends with the current user id, read from the account
 * provider on each call, so different accounts on one device keep separate entries.
 */
package com.obraren.xmaili.module.association.group.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;

/**
 * @Description: 缓存
 */
public class GroupDataCache {

    private final SharedPrefs store;
    private final Context context;
    private final AccountProvider accountProvider;

    public GroupDataCache(Context context) {
        // The application context is kept, so the cache does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.store = SharedPrefs.getCachePrefs(context);
        this.accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl")
                .navigation();
    }

    public String getData() {
        // Gives "{}" when nothing is stored yet for this user.
        return store.getString(friendCacheKey(), "{}");
    }

    public void saveData(String rawData) {
        // Null or empty data is ignored, so the earlier stored value stays.
        if (!TextUtils.isEmpty(rawData)) {
            store.putString(friendCacheKey(), rawData);
            store.apply();
        }
    }

    /**
     * 存储导航缓存
     *
     * @param type 类型
     * @param num  数值
     */
    public void saveNavValue(int type, int num) {
        store.putInt(navCacheKey(type), num);
        store.apply();
    }

    /**
     * 获取导航缓存
     *
     * @param type 类型
     * @return num
     */
    public int getNavValue(int type) {
        // Gives 0 when no value is stored for this type and user.
        return store.getInt(navCacheKey(type), 0);
    }

    private String friendCacheKey() {
        return "group_friend_data_cache" + accountProvider.getUserInfo(context).getUserId();
    }

    private String navCacheKey(int type) {
        // Type and user id are joined directly, so type 2 and user id 10 give
        // "group_nav_data_cache210".
        return "group_nav_data_cache" + type + accountProvider.getUserInfo(context).getUserId();
    }
}
