/*
 * Reacts to a failed phone-number login. When the failure is a CommonServerError, it records a
 * "new_login" analytics event and toasts the server's description and code. Any other VolleyError
 * is dropped without feedback.
 */
package account.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a failed phone login request (phone number and verify code).
 */
class PhoneLoginErrorListener implements Response.ErrorListener {
    /**
     * Used as the Context for the toast.
     */
    final LoginByPhoneActivity activity;

    PhoneLoginErrorListener(LoginByPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof CommonServerError) {
            JSONObject object = new JSONObject();
            try {
                object.put("code_action", "验证码注册失败");
                object.put("code_login", "验证码");
                // The event is tracked only if both properties were put; a JSONException skips
                // tracking but still shows the toast.
                SensorsDataAPI.sharedInstance().track("new_login", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ToastUtils.show(activity, ((CommonServerError) volleyError).getDesc() + "错误代码"
                    + ((CommonServerError) volleyError).getCode());
        }
    }
}
