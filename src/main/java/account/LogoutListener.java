package account;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.LoginOutResult;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class LogoutListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;

    LogoutListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // getInstance returns this same singleton, so the calls below act on accountManager.
        LoginOutResult result = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), LoginOutResult.class);
        // On code 100 the user info becomes an empty UserInfo and the token is cleared before
        // AccountEvent(4) is posted. Other codes only show the server desc.
        if (result.getCode() == 100) {
            AccountManager.getInstance(accountManager.context).saveUserInfo(new UserInfo());
            AccountManager.getInstance(accountManager.context).setToken(null);
            EventBus.getDefault().post(new AccountEvent(4));
        } else {
            ToastUtils.show(accountManager.context, result.getDesc());
        }
    }
}
