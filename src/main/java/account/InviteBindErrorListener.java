package account;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

class InviteBindErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    InviteBindErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every failure is logged. Only a CommonServerError carries a server desc to toast;
        // network errors are just printed.
        Log.e("cpt", "绑定邀请码失败 " + volleyError.getMessage());
        if (volleyError instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError) volleyError;
            ToastUtils.show(accountManager.context, "绑定邀请码失败 " + cse.getDesc());
        }
        volleyError.printStackTrace();
    }
}
