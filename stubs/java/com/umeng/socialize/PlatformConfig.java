// Stand-in for the Umeng share SDK: only the platform keys this app sets; it ignores them, as
// nothing here talks to the platforms.
package com.umeng.socialize;

/**
 * App keys of the share platforms, set once at start.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
