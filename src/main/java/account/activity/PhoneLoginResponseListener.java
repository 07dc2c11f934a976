/*
 * Completes a phone login from the Volley reply, which is reparsed with fastjson into a
 * LoginResult; only a top-level code of 100 proceeds. For such a reply the server's errMessage is
 * shown as a toast, and when errCode is 1 with a non-empty token the listener tracks an analytics
 * event, saves the user, stores the token, calls the account service's onLoginSuccess, posts an
 * AccountEvent on EventBus and closes the screen. Any other errCode stops after the toast.
 */
package account.activity;

import account.AccountManager;

import android.text.TextUtils;

import com.android.volley.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.LoginResult;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class PhoneLoginResponseListener implements Response.Listener<JSONObject> {
    private final LoginByPhoneActivity loginByPhoneActivity;

    PhoneLoginResponseListener(LoginByPhoneActivity loginByPhoneActivity) {
        this.loginByPhoneActivity = loginByPhoneActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LoginResult loginResult = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), LoginResult.class);
        if (loginResult != null && loginResult.getCode() == 100) {

            ToastUtils.show(loginByPhoneActivity, loginResult.getResult().getErrMessage());

            if (loginResult.getResult().getErrCode() == 1) {
                String token = loginResult.getResult().getToken();
                if (!TextUtils.isEmpty(token)) {

                    JSONObject object = new JSONObject();
                    try {
                        object.put("code_action", "验证码注册成功");
                        object.put("code_login", "验证码");
                        SensorsDataAPI.sharedInstance().track("new_login", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The analytics login and user save are skipped when the reply has no user,
                    // but the token is still stored and the login still completes.
                    if (loginResult.getResult().getUser() != null) {

                        SensorsManager.login(String.valueOf(loginResult.getResult().getUser().getUserId()));

                        AccountManager.getInstance(loginByPhoneActivity).saveUserInfo(loginResult.getResult().getUser());
                    }

                    AccountManager.getInstance(loginByPhoneActivity).setToken(token);

                    // Runs after setToken, so the device upload carries the new token.
                    LoginManager.getInstance().getAccountService().onLoginSuccess();

                    // Posted after the token and service updates, so subscribers that read the
                    // account state see it already logged in.
                    EventBus.getDefault().post(new AccountEvent(3, loginResult));

                    // Closing the phone screen returns to whatever screen launched it.
                    loginByPhoneActivity.finish();
                }
            }
        }
    }
}
