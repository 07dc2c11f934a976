package com.obraren.xmaili.business.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.xmaili.base.utils.DeviceUtils;
import com.obraren.xmaili.business.BuildConfig;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.channel.ChannelReader;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server address and the common request header ("phead") every api call and web page carries.
 */
public class BaseUrlProvider {

    /**
     * The host set through HostManager when there is one, otherwise the built-in host of the
     * environment. Always ends in "/", so api paths are appended directly.
     */
    public static String getBaseUrl(int environment) {
        String host = HostManager.getInstance().getHost();
        if (TextUtils.isEmpty(host)) {
            host = getDefaultHost(environment);
        }
        return host.endsWith("/") ? host : host + "/";
    }

    public static String getBaseUrl(Context context) {
        return getBaseUrl(DebugConfig.getEnvironment());
    }

    /**
     * With includeCustom the host requests go to (the same as getBaseUrl), otherwise the built-in
     * host of the current environment.
     */
    public static String getHost(boolean includeCustom) {
        return includeCustom ? getBaseUrl(DebugConfig.getEnvironment())
                : getDefaultHost(DebugConfig.getEnvironment());
    }

    /**
     * Parameters every request shares: the logged-in user's token, "" when logged out.
     */
    public static JSONObject getCommonParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_token", getToken(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The common header: sent as the "phead" HTTP header and handed to web pages as window.phead.
     * The server reads the user from access_token and the app version from versionCode.
     */
    public static JSONObject getPhead(Context context) {
        JSONObject phead = getCommonParams(context);
        try {
            phead.put("phoneid", DeviceUtils.getPhoneId(context));
            phead.put("platform", "android");
            phead.put("channel", ChannelReader.getChannel(context));
            phead.put("versionCode", BuildConfig.VERSION_CODE);
            phead.put("versionName", BuildConfig.VERSION_NAME);
            phead.put("sysVersion", Build.VERSION.RELEASE);
            phead.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }

    private static String getDefaultHost(int environment) {
        return environment == DebugConfig.ENV_TEST ? BuildConfig.TEST_BASE_URL : BuildConfig.BASE_URL;
    }

    private static String getToken(Context context) {
        AccountProvider account = LoginManager.getInstance().getAccountService();
        String token = account != null ? account.getToken(context) : null;
        return token != null ? token : "";
    }
}
