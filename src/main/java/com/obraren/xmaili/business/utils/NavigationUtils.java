/*
 * Routes to screens through ARouter, taking either a full uri string or a route path. Debug builds
 * log every request, and navigate also shows failures as a toast on the UI thread.
 * navigateWithLogin sends users who are not logged in to a login route that carries the requested
 * path as a query value. Logged-in users go straight to the path.
 */
package com.obraren.xmaili.business.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.login.LoginManager;

/**
 * 导航工具类
 */

public class NavigationUtils {


    public static void navigate(String action, Context context) {

        if (DebugConfig.isDebug()) {
            Log.e("navigation", "action：" + action);
        }

        // An empty action is ignored. Parse and routing exceptions are caught, so a bad action
        // never reaches the caller, and release builds only print them.
        if (!TextUtils.isEmpty(action)) {
            try {
                Uri uri = Uri.parse(action);
                ARouter.getInstance().build(uri).navigation();
            } catch (Exception e) {
                e.printStackTrace();
                if (DebugConfig.isDebug()) {
                    // Posted through TaskRunner.runInUiThread so the toast shows on the UI thread
                    // whichever thread called navigate.
                    TaskRunner.runInUiThread(new ErrorToastTask(context, action, e));
                }
            }
        }
    }

    public static void navigateToPath(String path) {
        if (DebugConfig.isDebug()) {
            Log.e("navigation", "path：" + path);
        }
        if (!TextUtils.isEmpty(path)) {
            // Unlike navigate, this call does not catch routing exceptions.
            ARouter.getInstance().build(path).navigation();
        }
    }

    // 带登录
    public static void navigateWithLogin(String path, Context context) {

        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        if (!LoginManager.getInstance().getAccountService().isLoggedIn(context)) {
            String url = "xmaili://com.obraren.xmaili/account/LoginPage?targetUri=";
            // The path is appended as is, without encoding; for example "/a/b" gives
            // targetUri=/a/b.
            url = url + path;

            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } else {
            ARouter.getInstance().build(path).navigation();
        }
    }
}
