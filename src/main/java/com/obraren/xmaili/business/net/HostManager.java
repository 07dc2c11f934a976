package com.obraren.xmaili.business.net;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.business.utils.SharedPrefs;

/**
 * Keeps the server host chosen at run time (test mode, or a local server). The host is stored in
 * app_info_shared_file, which SharedPrefs.clearAllPrefs leaves alone, so a switch survives the
 * restart that follows it.
 */
public class HostManager {

    private static final String KEY_HOST = "custom_server_host";

    private static volatile HostManager instance;

    private Context context;
    private String host;

    private HostManager() {
    }

    public static HostManager getInstance() {
        if (instance == null) {
            synchronized (HostManager.class) {
                if (instance == null) {
                    instance = new HostManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called once by the Application. Loads the stored host, unless one was set before this.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        if (TextUtils.isEmpty(host)) {
            SharedPrefs sp = SharedPrefs.getAppInfoPrefs(this.context);
            host = sp != null ? sp.getString(KEY_HOST, null) : null;
        }
    }

    /**
     * An empty host clears the setting, so the built-in host is used again.
     */
    public synchronized void setHost(String host) {
        this.host = host;
        if (context != null) {
            SharedPrefs sp = SharedPrefs.getAppInfoPrefs(context);
            if (sp != null) {
                sp.putString(KEY_HOST, host);
                sp.commit();
            }
        }
    }

    /**
     * Null when no host has been set.
     */
    public synchronized String getHost() {
        return TextUtils.isEmpty(host) ? null : host;
    }
}
