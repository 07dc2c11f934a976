/*
 * Logs a failed upload of the push client id. Only CommonServerError gets its code, error code and
 * description logged; any other error just has its stack trace printed.
 */
package com.obraren.xmaili.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.net.CommonServerError;
import com.obraren.xmaili.business.utils.LogUtils;

class SaveClientIdErrorListener implements Response.ErrorListener {
    final PushMessageManager manager;
    SaveClientIdErrorListener(PushMessageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        if (error instanceof CommonServerError) {
            LogUtils.log("绑定pushId失败" + ((CommonServerError) error).getCode() + " " + ((CommonServerError) error).getErrorCode() + " " + ((CommonServerError) error).getDesc());
        }
    }
}
