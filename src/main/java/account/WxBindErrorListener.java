package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.CommonServerError;

import org.greenrobot.eventbus.EventBus;

class WxBindErrorListener implements Response.ErrorListener {

    final AccountManager accountManager;
    WxBindErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError) volleyError;
            // AccountEvent(20) is posted without a message, unlike the success path. Errors other
            // than CommonServerError post nothing and show nothing.
            EventBus.getDefault().post(new AccountEvent(20));
            ToastUtils.show(accountManager.context, "绑定微信名失败 " + cse.getDesc());
        }
    }
}
