/*
 * Tells whether an app is installed by asking the PackageManager for its package info and treating
 * any failure as absent. Three helpers fix the package name for specific apps.
 */
package com.obraren.xmaili.business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {

    /**
     * 检查该包名的应用是否已经安装
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            // An unknown package throws NameNotFoundException. The catch turns that, and any other
            // error such as a null context, into a false result.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo != null;
    }

    public static boolean isWechatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }




}
