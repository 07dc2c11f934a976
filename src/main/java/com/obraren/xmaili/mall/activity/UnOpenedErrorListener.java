package com.obraren.xmaili.mall.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

class UnOpenedErrorListener implements Response.ErrorListener {
    final UnOpenedPacketActivity activity;

    UnOpenedErrorListener(UnOpenedPacketActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure stops the spin and is told to the user; the activity stays open, so the packet
     * can be tapped again.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (activity.destroyed) {
            return;
        }
        activity.mImageView.clearAnimation();
        ToastUtils.show(activity.getApplicationContext(), volleyError instanceof CommonServerError
                ? ((CommonServerError) volleyError).getDesc() : "网络开小差，请稍后再试");
    }
}
