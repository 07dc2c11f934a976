package com.obraren.xmaili.business.net;

import com.android.volley.VolleyError;

/**
 * The server answered, but with a code other than 100: code and desc come from the reply body
 * ({code, desc, result}), errorCode is the HTTP status of that reply. Code 999 means the login has
 * expired.
 */
public class CommonServerError extends VolleyError {

    private final int code;
    private final String desc;
    private final int errorCode;

    public CommonServerError(int code, String desc, int errorCode) {
        super(desc);
        this.code = code;
        this.desc = desc;
        this.errorCode = errorCode;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
