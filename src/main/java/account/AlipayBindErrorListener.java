package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;
import com.obraren.xmaili.business.utils.LogUtils;

class AlipayBindErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    AlipayBindErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every failure is logged and printed. Only a CommonServerError is toasted. No event is
        // posted, unlike WxBindErrorListener, which posts 20.
        LogUtils.log("绑定支付宝失败 " + volleyError.getMessage());
        volleyError.printStackTrace();
        if (volleyError instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError) volleyError;
            ToastUtils.show(accountManager.context, "绑定支付宝失败 " + cse.getDesc());
        }
    }
}
