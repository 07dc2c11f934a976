package com.obraren.xmaili.business.config;

import com.obraren.xmaili.business.BuildConfig;
import com.obraren.xmaili.business.net.HostManager;

/**
 * Build-wide debug switches. The environment picks which built-in server host
 * {@link com.obraren.xmaili.business.net.BaseUrlProvider} falls back to when no host has been set.
 */
public class DebugConfig {

    /**
     * Formal server, BuildConfig.BASE_URL.
     */
    public static final int ENV_RELEASE = 0;
    /**
     * Test server, BuildConfig.TEST_BASE_URL.
     */
    public static final int ENV_TEST = 1;

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * Debug builds talk to the test server, release builds to the formal one.
     */
    public static int getEnvironment() {
        return isDebug() ? ENV_TEST : ENV_RELEASE;
    }

    /**
     * The host switch in the settings page is offered in debug builds, and whenever the app runs
     * against a host set at run time (a test or local server, or one the switch itself chose), so
     * that it can be switched back. A release build on its built-in host never shows it.
     */
    public static boolean isTestModeEnabled() {
        return isDebug() || HostManager.getInstance().getHost() != null;
    }
}
