/*
 * Requests runtime permissions through RxPermissions and passes a single Boolean to the consumer,
 * true only when every requested permission is granted.
 */
package com.obraren.xmaili.business.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 请求权限工具类
 */
public class PermissionUtils {



    public static void requestPermissions(Activity activity,String[] permission, Consumer<Boolean> consumer){
        // RxPermissions needs a FragmentActivity. Any other activity returns at once, and the
        // consumer is never called.
        if(activity instanceof  FragmentActivity == false){
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        new RxPermissions(fragmentActivity).request(permission).subscribe(consumer);
    }
}
