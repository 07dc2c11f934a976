package com.obraren.xmaili.business.web;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.api.UserApi;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import account.AccountManager;
import stubs.server.BackendServer;

/**
 * Logs in for the web tests the way the phone login screen does: verify code and login through
 * the app's UserApi, then the token and user saved in AccountManager and AccountEvent 3.
 */
public final class WebLogin {

    private WebLogin() {
    }

    /** Logged out: the app keeps no token. */
    public static void logOut() {
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setToken("");
    }

    /** Returns the user JSON the server answered. */
    public static JSONObject logIn(BackendServer server, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserApi api = new UserApi(context);
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        api.sendVerificationCode(phone, answer::set, error -> { });
        assertTrue(AppHarness.waitUntil(() -> answer.get() != null, 5000));
        JSONObject body = new JSONObject().put("loginType", UserApi.PHONE).put("phone", phone)
                .put("verificationCode", server.lastVerifyCode(phone));
        answer.set(null);
        api.login(body, answer::set, error -> { });
        assertTrue(AppHarness.waitUntil(() -> answer.get() != null, 5000));
        JSONObject result = answer.get().getJSONObject("result");
        AccountManager accounts = AccountManager.getInstance(context);
        accounts.saveUserInfoJson(result.getJSONObject("user").toString());
        accounts.setToken(result.getString("token"));
        EventBus.getDefault().post(new AccountEvent(3));
        return result.getJSONObject("user");
    }
}
