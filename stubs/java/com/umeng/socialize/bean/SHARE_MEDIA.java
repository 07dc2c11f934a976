// Stand-in for the Umeng share SDK: only the platforms this app names.
package com.umeng.socialize.bean;

/**
 * The share and sign-in platforms the app targets.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    SINA,
    QQ,
    QZONE
}
