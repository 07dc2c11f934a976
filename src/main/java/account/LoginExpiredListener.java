package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.CommonServerError;

import org.greenrobot.eventbus.EventBus;

class LoginExpiredListener implements Response.ErrorListener {
    final AccountManager accountManager;

    LoginExpiredListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError)volleyError;
            // Only server code 999 ends the session, and only while isLoggedIn still reports a
            // token. Local data is cleared and AccountEvent(2) posted before the provider's logout
            // runs.
            if (cse.getCode() == 999) {
                if (LoginManager.getInstance().getAccountService().isLoggedIn(accountManager.context)) {
                    ToastUtils.show(accountManager.context, "登录信息过期，请重新登录");
                    AccountManager.getInstance(accountManager.context).saveUserInfo(new UserInfo());
                    AccountManager.getInstance(accountManager.context).setToken(null);
                    EventBus.getDefault().post(new AccountEvent(2));
                    LoginManager.getInstance().getAccountService().logout();
                }
            }
        }
    }
}
