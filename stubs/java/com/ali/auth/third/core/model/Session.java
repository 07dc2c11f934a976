// Stand-in for the Alibaba auth SDK: only the fields this app reads.
package com.ali.auth.third.core.model;

/**
 * The signed-in Taobao user.
 */
public class Session {
    public String nick;
    public String avatarUrl;
}
