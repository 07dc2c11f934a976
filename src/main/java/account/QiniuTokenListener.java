package account;

import com.android.volley.Response;
import com.obraren.xmaili.business.account.model.QiniuTokenResult;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class QiniuTokenListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;

    QiniuTokenListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResponse(JSONObject response) {
        QiniuTokenResult result = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), QiniuTokenResult.class);
        // Only code 100 posts AccountEvent(10) with the token. A null result or any other code
        // posts nothing, unlike the error path, which posts 11.
        if (result != null) {
            if (result.getCode() == 100) {
                String token = result.getResult().getToken();
                EventBus.getDefault().post(new AccountEvent(10, token));
            }
        }
    }
}
