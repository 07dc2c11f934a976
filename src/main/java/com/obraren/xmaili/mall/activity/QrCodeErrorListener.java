/*
 * Reports a failed QR-code request with a toast, unless the share dialog activity is already
 * flagged destroyed.
 */
package com.obraren.xmaili.mall.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;

class QrCodeErrorListener implements Response.ErrorListener {
    final ShareProductDialogActivity activity;

    QrCodeErrorListener(ShareProductDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The destroyed check keeps a late failure from toasting after the dialog has gone.
        if (!activity.destroyed) {
            ToastUtils.show(activity.getApplicationContext(), "获取二维码失败");
        }
    }
}
