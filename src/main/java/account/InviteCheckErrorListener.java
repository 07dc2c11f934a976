package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

class InviteCheckErrorListener implements Response.ErrorListener {

    final AccountManager accountManager;

    InviteCheckErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Used only by sendRequest. Only a CommonServerError is shown to the user; any other error
        // is only printed.
        if (volleyError instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError) volleyError;
            ToastUtils.show(accountManager.context, "检查邀请码失败 " + cse.getDesc());
        }
        volleyError.printStackTrace();
    }
}
