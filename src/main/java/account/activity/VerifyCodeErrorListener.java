/*
 * Handles a failed verify-code send request by closing the progress dialog and, for server errors,
 * toasting the description followed by the error code.
 */
package account.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

class VerifyCodeErrorListener implements Response.ErrorListener {
    final LoginByPhoneActivity activity;

    VerifyCodeErrorListener(LoginByPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Closed before the type check, so the dialog also closes on errors that show no toast.
        activity.dismissProgressDialog();
        if (error instanceof CommonServerError) {
            ToastUtils.show(activity, ((CommonServerError) error).getDesc()
                    + "错误代码" + ((CommonServerError) error).getCode());
        }
    }
}
