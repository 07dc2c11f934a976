// Stand-in for the Umeng share SDK: only the members this app calls. Shares report success to their
// listener; the WeChat sign-in answers with the profile held by the system property
// "stub.wechat.profile" (a JSON object of the WeChat profile fields, e.g. {"unionid":..,"openid":..,
// "name":..,"gender":"男","province":..,"city":..,"country":..,"iconurl":..}) and reports failure
// when it is not set; isInstall asks the device's PackageManager.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Entry point for platform sign-in and sharing.
 */
public class UMShareAPI {
    /**
     * System property holding the WeChat profile (a JSON object) that sign-in answers with.
     */
    private static final String PROFILE_PROPERTY = "stub.wechat.profile";

    /**
     * The action code the SDK passes to UMAuthListener for a profile request.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static volatile UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            synchronized (UMShareAPI.class) {
                if (instance == null) {
                    instance = new UMShareAPI();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the platform for the signed-in user's profile. Only WeChat has a profile here: it is read
     * from the system property at call time. The answer comes on the main thread.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String profile = platform == SHARE_MEDIA.WEIXIN ? System.getProperty(PROFILE_PROPERTY) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (TextUtils.isEmpty(profile)) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("微信授权失败"));
                    return;
                }
                Map<String, String> data;
                try {
                    data = toMap(new JSONObject(profile));
                } catch (Exception e) {
                    listener.onError(platform, ACTION_GET_PROFILE, e);
                    return;
                }
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Shares the action's content to its platform and reports to the listener.
     */
    public void doShare(Activity activity, ShareAction shareAction, UMShareListener listener) {
        ShareAction.report(shareAction.getPlatform(), listener);
    }

    /**
     * Whether the platform's own app is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String packageName = clientPackage(platform);
        if (activity == null || packageName == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Results of the platform apps' screens. Nothing is waiting for them here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String clientPackage(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.isNull(key) ? null : object.optString(key));
        }
        return map;
    }
}
