// Stand-in for the Huawei HMS SDK: only the members this app reads.
package com.huawei.hms.support.api.entity.push;

/**
 * The push token HMS issued, with its return code.
 */
public class TokenResp {
    private String token;
    private int retCode;

    public String getToken() {
        return token;
    }

    public int getRetCode() {
        return retCode;
    }
}
