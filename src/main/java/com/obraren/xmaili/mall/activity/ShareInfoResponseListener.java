/*
 * Turns the share-info reply into the dialog's share link. It acts only when code is 100 and a
 * result exists: errCode 1 stores the share URL, shows it and reports the model text, and any
 * other errCode toasts the server's error message. Replies that arrive after the activity is
 * flagged destroyed are ignored.
 */
package com.obraren.xmaili.mall.activity;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.bean.share.ProductShareResultBean;

import org.json.JSONObject;

class ShareInfoResponseListener implements Response.Listener<JSONObject> {
    final ShareProductDialogActivity activity;

    ShareInfoResponseListener(ShareProductDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!activity.destroyed) {
            // Any parsing or handling exception is swallowed, so a malformed reply leaves the
            // dialog unchanged.
            try {
                ProductShareResultBean productShareBean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), ProductShareResultBean.class);
                // Any code other than 100, or a missing result, does nothing visible.
                if (productShareBean.getCode() == 100 && productShareBean.getResult() != null) {
                    if (productShareBean.getResult().getErrCode() == 1) {
                        // shareLink is stored first, so showMessage and later readers see the same
                        // URL.
                        activity.shareLink = productShareBean.getResult().getShareUrl();
                        activity.showMessage(activity.shareLink);
                        activity.reportEvent(productShareBean.getResult().getModelText());
                    } else {
                        ToastUtils.show(activity.getApplicationContext(), productShareBean.getResult().getErrMessage());
                    }
                }
            } catch (Exception e) {
                //这个地方无需处理异常
            }
        }
    }
}
