package com.obraren.xmaili.module.setting;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubs.server.BackendServer;

/** Steps the Mine tab and settings tests share. */
public final class MineSteps {

    private MineSteps() {
    }

    /** Drops what an earlier test left: the event bus with its subscribers, and the Taobao session. */
    public static void reset() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setField(AlibcLogin.getInstance(), "session", null);
    }

    /** Logs in as the phone login screen does, then posts its AccountEvent 3; returns the user. */
    public static UserInfo logIn(BackendServer server, String phone) {
        AppHarness.login(server, phone);
        EventBus.getDefault().post(new AccountEvent(3));
        return LoginManager.getInstance().getAccountService().getUserInfo(RuntimeEnvironment.getApplication());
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
