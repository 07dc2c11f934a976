package com.obraren.xmaili.mall.upload;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.mall.login.MallApi;

public class TaobaoOrderUploadFlag {
    private final AccountProvider accountProvider;
    private Context context;
    private SharedPrefs prefs;
    private int userId;

    public TaobaoOrderUploadFlag(Context context) {
        this.context = context;
        prefs = SharedPrefs.getCachePrefs(context.getApplicationContext());
        accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
    }

    /**
     * Upload only when signed in to Taobao (its order list needs the session) and to the app.
     * Each user defaults to true until markUploaded runs.
     */
    public synchronized boolean shouldUpload() {
        return MallApi.isLoggedIn() && accountProvider.isLoggedIn(context) &&
                prefs.getBoolean(getUploadKey(), true);
    }

    public synchronized void markUploaded() {
        prefs.putBoolean(getUploadKey(), false);
        prefs.apply();
    }

    /**
     * The key embeds the current user id, so each account keeps its own flag. For example, user 42
     * gives "taobao_is_upload_order_data142".
     */
    private String getUploadKey() {
        userId = accountProvider.getUserInfo(context).getUserId();
        return "taobao_is_upload_order_data1" + userId;
    }
}
