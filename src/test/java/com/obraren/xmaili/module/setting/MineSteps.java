package com.obraren.xmaili.module.setting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.account.model.LoginResult;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.api.UserApi;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import account.AccountManager;
import stubs.server.BackendServer;

/** Steps the Mine tab and settings tests share. */
public final class MineSteps {

    private MineSteps() {
    }

    /** Drops the singletons an earlier test left: the event bus, the account and the Taobao session. */
    public static void reset() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
        ReflectionHelpers.setField(AlibcLogin.getInstance(), "session", null);
    }

    /** Logs in by phone and verify code, saving what the phone login screen saves, and posts AccountEvent 3. */
    public static LoginResult logIn(BackendServer server, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserApi api = new UserApi(context);
        Object[] answer = new Object[1];
        api.sendVerificationCode(phone, response -> answer[0] = response, error -> answer[0] = error);
        assertTrue(AppHarness.waitUntil(() -> answer[0] != null, 5000));
        JSONObject body = new JSONObject().put("loginType", "phone").put("phone", phone)
                .put("verificationCode", server.lastVerifyCode(phone));
        answer[0] = null;
        api.login(body, response -> answer[0] = response, error -> answer[0] = error);
        assertTrue(AppHarness.waitUntil(() -> answer[0] != null, 5000));
        LoginResult result = JSON.parseObject(answer[0].toString(), LoginResult.class);
        AccountManager.getInstance(context).saveUserInfo(result.getResult().getUser());
        AccountManager.getInstance(context).setToken(result.getResult().getToken());
        EventBus.getDefault().post(new AccountEvent(3, result));
        return result;
    }

    /** Routes a path of another area's screen to a plain Activity, so navigating there shows as a started intent. */
    public static void probe(String path) throws ClassNotFoundException {
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(
                Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], null, -1, 0));
    }

    /** The next started activity's intent; fails when none starts. */
    public static Intent nextStarted() {
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull("a screen opens", next);
        return next;
    }

    /** The link a navigation by Uri was started with. */
    public static String rawUri(Intent intent) {
        return intent.getStringExtra(ARouter.RAW_URI);
    }
}
