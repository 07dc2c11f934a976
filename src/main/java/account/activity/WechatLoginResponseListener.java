/*
 * Finishes a WeChat login from the Volley reply, which is reparsed into a LoginResult; replies
 * without code 100 are ignored. For code 100 the errMessage is toasted first, then errCode picks
 * the path: 1 with a non-empty token runs the same sequence as the phone login, ending in an
 * AccountEvent and finishing the screen; -1 opens the phone login route with the WeChat body as
 * "wechatuser"; and any other value is toasted with "错误代码". The stored wechatUserInfo is the body
 * WechatAuthListener sent, so LoginByPhoneActivity can resend it with a phone and code.
 */
package account.activity;

import account.AccountManager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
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

class WechatLoginResponseListener implements Response.Listener<JSONObject> {
    private final WechatAuthListener wechatListener;
    private final JSONObject wechatUserInfo;

    WechatLoginResponseListener(WechatAuthListener wechatListener, JSONObject wechatUserInfo) {
        this.wechatListener = wechatListener;
        this.wechatUserInfo = wechatUserInfo;
    }

    @Override
    public void onResponse(JSONObject response) {
        LoginResult loginResult = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), LoginResult.class);

        if (loginResult != null && loginResult.getCode() == 100) {
            ToastUtils.show(wechatListener.loginActivity, loginResult.getResult().getErrMessage());
            if (loginResult.getResult().getErrCode() == 1) {
                String token = loginResult.getResult().getToken();
                // An errCode of 1 with an empty token falls through without storing anything and
                // leaves the login screen open.
                if (!TextUtils.isEmpty(token)) {

                    JSONObject object = new JSONObject();
                    try {
                        object.put("code_action", "微信注册成功");
                        object.put("code_login", "微信登录");
                        SensorsDataAPI.sharedInstance().track("new_login", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (loginResult.getResult().getUser() != null) {
                        SensorsManager.login(String.valueOf(loginResult.getResult().getUser().getUserId()));

                        // Saves the server's user object (id, phone, avatar, bind flag), as the
                        // phone path does.
                        AccountManager.getInstance(wechatListener.loginActivity).saveUserInfo(loginResult.getResult().getUser());
                    }

                    AccountManager.getInstance(wechatListener.loginActivity).setToken(token);

                    // Runs after setToken, so the device upload carries the new token.
                    LoginManager.getInstance().getAccountService().onLoginSuccess();

                    // Posted after the token is stored and just before finish, so subscribers act
                    // on an account that is already logged in.
                    EventBus.getDefault().post(new AccountEvent(3, loginResult));

                    wechatListener.loginActivity.finish();
                }
            } else if (loginResult.getResult().getErrCode() == -1) {
                //跳转手机登录注册
                ARouter.getInstance()
                        .build("/account/LoginByPhonePage")
                        .withString("wechatuser", wechatUserInfo.toString())
                        .navigation(wechatListener.loginActivity);
            } else {
                // For example, an errCode of 5 shows "错误代码5" right after the errMessage toast.
                ToastUtils.show(wechatListener.loginActivity, "错误代码" + loginResult.getResult().getErrCode());
            }
        }
    }
}
