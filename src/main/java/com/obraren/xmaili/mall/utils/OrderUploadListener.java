package com.obraren.xmaili.mall.utils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

import org.json.JSONObject;

/**
 * Tells the user how an order upload went: the server's refusal (a duplicate order, ...) or a
 * network failure.
 */
class OrderUploadListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    final Context context;

    OrderUploadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        ToastUtils.show(context, "订单上传成功");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show(context, error instanceof CommonServerError
                ? ((CommonServerError) error).getDesc() : "网络开小差，请稍后再试");
    }
}
