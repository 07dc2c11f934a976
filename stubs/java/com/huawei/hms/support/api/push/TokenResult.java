// Stand-in for the Huawei HMS SDK: only the members this app reads.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.entity.push.TokenResp;

/**
 * The answer to a push token request.
 */
public class TokenResult {
    private TokenResp tokenRes;

    public TokenResp getTokenRes() {
        return tokenRes;
    }
}
