// Stand-in for the Huawei HMS SDK: only the members this app calls.
package com.huawei.hms.api;

/**
 * Why a connection to HMS Core failed.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
