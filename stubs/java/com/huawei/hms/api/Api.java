// Stand-in for the Huawei HMS SDK: the handle of an HMS service a client is built with.
package com.huawei.hms.api;

/**
 * Names one HMS service (push, ...).
 */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
