/*
 * Drives the account module end to end under Robolectric. Each test opens screens through ARouter,
 * takes the intents they start, launches them with kept controllers, and types into and clicks
 * their views while a local backend issues verification codes and answers requests. setUp starts
 * the backend, resolves the account service and registers the test on the default EventBus, so
 * every account event code posted during the test collects in events. tearDown unregisters the
 * test, destroys every launched screen, clears the system properties the tests set to steer the
 * stubbed sign-ins, and stops the backend. Helpers wrap the repeated sequences: open routes a path
 * and launches what it starts, next waits for the next started activity, loginOn completes a phone
 * verification, and navigate routes a URI while recording whether ARouter interrupted it.
 */
package com.obraren.xmaili.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.obraren.xmaili.base.utils.DeviceUtils;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.mall.activity.OpenedPacketActivity;
import com.obraren.xmaili.mall.activity.UnOpenedPacketActivity;
import com.obraren.xmaili.module.main.MainActivity;
import com.obraren.xmaili.module.question.activity.QAListActivity;
import com.obraren.xmaili.module.tip.inviteReward.AssignInviteRewardDialogActivity;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountManager;
import account.activity.InviteActivity;
import account.activity.LoginActivity;
import account.activity.LoginByPhoneActivity;
import projectdemodick.administrator.example.com.account.R;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * Route URI the tests append query flags to; the assertions show it ends on QAListActivity
     * once every requested check passes.
     */
    private static final String TARGET = "xmaili://com.obraren.xmaili/question/QuestionListPage";

    private BackendServer server;
    private Context app;
    private AccountProvider account;
    /**
     * Controllers of every activity started through launch(), kept so tearDown can destroy them;
     * inviteCode destroys them itself and then clears the list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<Integer> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Fetched once per test; after newProcess the test keeps calling this same provider
        // object.
        account = LoginManager.getInstance().getAccountService();
        // From here on, onAccountEvent records codes; the matching unregister in tearDown keeps a
        // finished test instance from getting later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroyed screens leave EventBus, so they do not act on the next test's events.
        for (ActivityController<?> screen : screens) {
            try {
                // setup() left each controller resumed, so the lifecycle is walked back down in
                // order.
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // System properties last for the whole JVM, so without this a profile or nick set by one
        // test would change later tests' sign-ins.
        System.clearProperty("stub.wechat.profile");
        System.clearProperty("stub.taobao.nick");
        server.stop();
    }

    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        // Only the code is kept; tests check it with contains, so order and duplicates do not
        // matter.
        events.add(event.getCode());
    }

    @Test
    public void phoneLogin() {
        // Goes through the login chooser so the test can check later that the chooser closes too.
        LoginActivity login = open("/account/LoginPage");
        AppHarness.click(login.findViewById(R.id.relativelayout2));
        // next() waits up to 5 s for the phone login page the click starts.
        LoginByPhoneActivity page = launch(next());

        EditText phone = page.findViewById(R.id.et_phone);
        phone.setText("13800000001");
        View codeButton = page.findViewById(R.id.btn_verifycode);
        AppHarness.click(codeButton);
        // waitUntil polls until the toast text matches or 5000 ms pass, because the code request
        // answers asynchronously.
        assertTrue(AppHarness.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The 60 s countdown runs: the button is disabled and counts down.
        assertTrue(AppHarness.waitUntil(() -> ((TextView) codeButton).getText().toString().matches("\\d+秒后重新获取"), 3000));
        // A label such as "59秒后重新获取" matches the pattern above; the disabled state is checked
        // separately.
        assertFalse(codeButton.isEnabled());

        ((EditText) page.findViewById(R.id.et_verify)).setText(server.lastVerifyCode("13800000001"));
        AppHarness.click(page.findViewById(R.id.tv_confirm));
        assertTrue(AppHarness.waitUntil(page::isFinishing, 5000));
        assertTrue(account.isLoggedIn(app));
        assertEquals("13800000001", account.getUserInfo(app).getPhone());
        // Code 3 must already be on the bus by the time the page has finished.
        assertTrue(events.contains(3));
        // Unbound, with no invite on the clipboard and no checkInvite: on to the (absent) target.
        assertTrue(login.isFinishing());
    }

    @Test
    public void phoneLoginChecksInputAndCode() {
        LoginByPhoneActivity page = open("/account/LoginByPhonePage");
        EditText phone = page.findViewById(R.id.et_phone);
        EditText code = page.findViewById(R.id.et_verify);

        // With an empty phone field the toast appears at once, so the latest toast is read right
        // after the click without waiting.
        AppHarness.click(page.findViewById(R.id.btn_verifycode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This ten-digit number fails the format check before any request is sent.
        phone.setText("2380000000");
        AppHarness.click(page.findViewById(R.id.btn_verifycode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        // A valid number with an empty code field is refused before any request.
        AppHarness.click(page.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A second request within 60 s gets the server's refusal.
        AppHarness.click(page.findViewById(R.id.btn_verifycode));
        // First request: wait until the backend has recorded a code for this number.
        assertTrue(AppHarness.waitUntil(() -> server.lastVerifyCode("13800000001") != null, 5000));
        // The countdown disabled the button; enabling it by hand lets a second click reach the
        // server inside the 60 s window.
        page.findViewById(R.id.btn_verifycode).setEnabled(true);
        AppHarness.click(page.findViewById(R.id.btn_verifycode));
        // String.valueOf turns a missing toast into the text "null", so contains cannot throw.
        assertTrue(AppHarness.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("错误代码102"), 5000));

        String good = server.lastVerifyCode("13800000001");
        // Picks a code that cannot match: "111111" if the real code is "000000", otherwise
        // "000000".
        code.setText(good.equals("000000") ? "111111" : "000000");
        AppHarness.click(page.findViewById(R.id.tv_confirm));
        assertTrue(AppHarness.waitUntil(() -> "验证码错误错误代码102".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(account.isLoggedIn(app));
        // A rejected code leaves the user logged out and the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void wechatLogin() throws Exception {
        LoginActivity login = open("/account/LoginPage");
        AppHarness.click(login.findViewById(R.id.relativelayout1));
        // No package is installed yet, so the click only shows the toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // Registering a package under that name with the shadow package manager makes the
        // installed check pass.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        AppHarness.click(login.findViewById(R.id.relativelayout1));
        // With no stub.wechat.profile property set, the authorization fails.
        assertTrue(AppHarness.waitUntil(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // The JSON here uses unionid and gender "女"; the profile the page forwards uses unionId
        // and sex, as checked below.
        System.setProperty("stub.wechat.profile", "{\"unionid\":\"wx-union-1\",\"openid\":\"wx-open-1\",\"name\":\"麦田守望\","
                + "\"gender\":\"女\",\"province\":\"广东\",\"city\":\"深圳\",\"country\":\"中国\",\"iconurl\":\"" + server.baseUrl() + "img/wx.png\"}");
        AppHarness.click(login.findViewById(R.id.relativelayout1));
        // No phone has this WeChat yet (errCode -1): phone login, carrying the profile.
        Intent bindPhone = next();
        // An unbound profile goes straight to the phone page instead of finishing the login.
        assertEquals(LoginByPhoneActivity.class.getName(), bindPhone.getComponent().getClassName());
        // The profile arrives as a JSON string in the "wechatuser" extra.
        JSONObject profile = new JSONObject(bindPhone.getStringExtra("wechatuser"));
        assertEquals("wx-union-1", profile.getString("unionId"));
        assertEquals("广东", profile.getString("province"));
        // Gender "女" comes through as sex 2.
        assertEquals(2, profile.getInt("sex"));
        // Logging in on the phone page while it carries the profile binds that profile to this
        // number.
        loginOn(launch(bindPhone), "13800000002");
        assertTrue(login.isFinishing());

        account.logout(app);
        // Logging out is polled, not checked at once.
        assertTrue(AppHarness.waitUntil(() -> !account.isLoggedIn(app), 5000));

        // Now bound (errCode 1): logged in with the server's user.
        LoginActivity again = open("/account/LoginPage");
        // The profile property is still set, so the same profile is authorized again, now bound.
        AppHarness.click(again.findViewById(R.id.relativelayout1));
        assertTrue(AppHarness.waitUntil(again::isFinishing, 5000));
        assertTrue(account.isLoggedIn(app));
        UserInfo user = account.getUserInfo(app);
        assertEquals("13800000002", user.getPhone());
        assertTrue(user.getUserId() > 0);
        // The nickname is the profile's name, not a backend default.
        assertEquals("麦田守望", user.getNickname());
    }

    @Test
    public void inviteCode() {
        // Two logins leave the second number signed in; the invite list then shows two rows, the
        // first carrying XMAILI.
        login("13800000001");
        login("13800000002");
        InviteActivity invite = open("/account/InvitePage");
        RecyclerView list = invite.findViewById(R.id.recyclerView_invite);
        // Waits for both the item count and a bound holder at position 1, because the adapter can
        // report two items before row views exist.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null, 5000));
        View official = list.findViewHolderForAdapterPosition(0).itemView;
        View friend = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("XMAILI", text(official, R.id.tv_invite_code));

        // A tapped row fills the box and is the one marked.
        EditText box = invite.findViewById(R.id.et_invite_code);
        AppHarness.click(friend);
        assertEquals(text(friend, R.id.tv_invite_code), box.getText().toString());
        assertTrue(marked(friend));
        assertFalse(marked(official));
        // Typing a listed code marks its row.
        box.setText(" XMAILI ");
        // settle(50) lets the text change take effect; the padded " XMAILI " still marks the
        // official row, so surrounding spaces are ignored.
        AppHarness.settle(50);
        assertTrue(marked(official));
        assertFalse(marked(friend));

        // An unknown code fails with the server's reason and leaves the invite unbound.
        box.setText("NOPE99");
        AppHarness.click(invite.findViewById(R.id.tv_confirm));
        assertTrue(AppHarness.waitUntil(() -> "绑定邀请码失败 邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(account.isInviteBound(app));

        box.setText("XMAILI");
        AppHarness.click(invite.findViewById(R.id.tv_confirm));
        // A successful bind starts the reward dialog activity.
        Intent rewardIntent = next();
        assertTrue(events.contains(12));
        assertTrue(account.isInviteBound(app));
        assertTrue(invite.isFinishing());
        AssignInviteRewardDialogActivity reward = launch(rewardIntent);
        // The reward dialog's ids come from the app module's R, not the account module's.
        assertEquals("邀请码绑定奖励", text(reward.getWindow().getDecorView(), com.obraren.xmaili.R.id.tv_reward_title));
        assertYuan(text(reward.getWindow().getDecorView(), com.obraren.xmaili.R.id.tv_reward_amount));
        AppHarness.click(reward.findViewById(com.obraren.xmaili.R.id.tv_reward_confirm));
        assertTrue(reward.isFinishing());

        // Once the screen is destroyed, its rows no longer follow the selection.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(EventBus.getDefault().isRegistered(row));
        // Destroys every screen now; clearing the list keeps tearDown from destroying them a
        // second time.
        screens.forEach(screen -> screen.pause().stop().destroy());
        screens.clear();
        assertFalse(EventBus.getDefault().isRegistered(row));
    }

    @Test
    public void redPacketFromCopiedInvite() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "复制整段打开小麦粒，领邀请红包 ~_#XMAILI"));
        // The clipboard text, ending in "#XMAILI", is set before login so the post-login step
        // finds an invite there.
        LoginActivity login = open("/account/LoginPage");
        AppHarness.click(login.findViewById(R.id.relativelayout2));
        loginOn(launch(next()), "13800000003");

        // After login the next page is the unopened packet, not a target page.
        Intent packetIntent = next();
        assertTrue(login.isFinishing());
        UnOpenedPacketActivity packet = launch(packetIntent);
        assertEquals("小麦粒官方", text(packet.getWindow().getDecorView(), com.obraren.xmaili.mall.R.id.tv_name));
        AppHarness.click(packet.findViewById(com.obraren.xmaili.mall.R.id.imageview));
        // The opened packet follows 300 ms after the answer.
        Intent[] opened = new Intent[1];
        // Plain waitUntil would not move the looper clock past the delayed post; the one-element
        // array lets the lambda keep the intent it finds.
        assertTrue(waitAdvancing(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertTrue(packet.isFinishing());
        OpenedPacketActivity openedPacket = launch(opened[0]);
        assertYuan(text(openedPacket.getWindow().getDecorView(), com.obraren.xmaili.mall.R.id.tv_count));
        AppHarness.click(openedPacket.findViewById(com.obraren.xmaili.mall.R.id.iv_activity_opened_layout));
        assertTrue(openedPacket.isFinishing());

        // A second opening is refused: the spin stops and the refusal is shown.
        UnOpenedPacketActivity again = launch(packetIntent);
        // Relaunches with the same intent to try to open the packet a second time.
        AppHarness.click(again.findViewById(com.obraren.xmaili.mall.R.id.imageview));
        assertTrue(AppHarness.waitUntil(() -> "没有可领取的红包".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A null animation means the spin was cleared after the refusal.
        assertNull(again.findViewById(com.obraren.xmaili.mall.R.id.imageview).getAnimation());
    }

    @Test
    public void sessionSurvivesRestartAndEndsWhenExpired() {
        login("13800000004");
        // The device id goes up with the new token.
        String phoneId = DeviceUtils.getPhoneId(app);
        // The backend must have recorded this device id for the number before the restart is
        // simulated.
        assertTrue(AppHarness.waitUntil(() -> phoneId.equals(server.phoneIdOf("13800000004")), 5000));

        // Only the in-memory singleton is dropped; stored preferences stay.
        newProcess();
        // Read twice: the value must hold on the first access after the reset and on a later one.
        assertEquals("13800000004", account.getUserInfo(app).getPhone());
        assertEquals("13800000004", account.getUserInfo(app).getPhone());
        assertTrue(account.isLoggedIn(app));

        UserInfo stale = account.getUserInfo(app);
        // The edited nickname is saved locally only, so refreshing must replace it with the
        // backend's nickname.
        stale.setNickname("旧昵称");
        AccountManager.getInstance(app).saveUserInfo(stale);
        account.refreshUserInfo(app);
        // Waits for code 6, posted once the refresh has completed.
        assertTrue(AppHarness.waitUntil(() -> events.contains(6), 5000));
        assertEquals("麦粒用户0004", account.getUserInfo(app).getNickname());

        // A token the backend does not accept, so the next refresh is refused.
        AccountManager.getInstance(app).setToken("expired-token");
        account.refreshUserInfo(app);
        // The refused refresh starts the login page and posts code 2.
        Intent loginPage = next();
        assertTrue(events.contains(2));
        assertEquals("登录信息过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isLoggedIn(app));
        assertEquals(LoginActivity.class.getName(), loginPage.getComponent().getClassName());
    }

    @Test
    public void loginCheckOpensTargetAfterLogin() {
        // Logged out with checkLogin=true, so the route is interrupted and the login page opens
        // instead.
        NavigationProbe probe = navigate(TARGET + "?checkLogin=true&subTabId=2");
        Intent loginIntent = next();
        assertTrue(AppHarness.waitUntil(() -> probe.interrupted, 5000));
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // The full original URI, query included, travels as the targetUri extra so it can be
        // opened after login.
        assertEquals(TARGET + "?checkLogin=true&subTabId=2", loginIntent.getStringExtra("targetUri"));

        LoginActivity login = launch(loginIntent);
        AppHarness.click(login.findViewById(R.id.relativelayout2));
        loginOn(launch(next()), "13800000005");
        // After login the saved target opens.
        assertEquals(QAListActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void inviteMainAndTaobaoChecks() {
        // checkInvite while logged out also sends the user to the login page first.
        navigate(TARGET + "?checkInvite=true");
        // This login intent is only checked, not launched.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // A login page asked to check the invite code (as the Mine tab asks) leads on to the invite page.
        ARouter.getInstance().build("/account/LoginPage").withBoolean("checkInvite", true).navigation();
        LoginActivity login = launch(next());
        AppHarness.click(login.findViewById(R.id.relativelayout2));
        loginOn(launch(next()), "13800000006");
        assertEquals(InviteActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The user is logged in but no invite is bound, so checkInvite leads to the invite page
        // again.
        navigate(TARGET + "?checkInvite=true");
        assertEquals(InviteActivity.class.getName(), next().getComponent().getClassName());

        // Started from another app, the route opens the main page first and goes on once that is up;
        // from this app it goes on at once.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A top activity from another package makes the route treat the start as coming from
        // outside this app.
        task.topActivity = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        NavigationProbe held = navigate(TARGET + "?checkMain=true");
        // The route is held (interrupted) while the main page opens.
        assertTrue(AppHarness.waitUntil(() -> held.interrupted, 3000));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Reporting the main page on top lets the held route continue.
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        // A replay under way may open the main page once more; the target is the last page opened.
        assertTrue(AppHarness.waitUntil(() -> {
            Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return last != null && QAListActivity.class.getName().equals(last.getComponent().getClassName());
        }, 5000));
        // Cleared so the next() below sees only the new navigation.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With no tasks reported, the route goes on to the target without opening the main page.
        shadowOf(manager).setTasks(Collections.emptyList());
        navigate(TARGET + "?checkMain=true");
        assertEquals(QAListActivity.class.getName(), next().getComponent().getClassName());

        // Taobao authorization through the sign-in stand-in: refused, then granted.
        AlibcLogin.getInstance().logout(null);
        NavigationProbe refused = navigate(TARGET + "?checkTaobaoAutho=true");
        assertTrue(AppHarness.waitUntil(() -> refused.interrupted, 3000));
        // Nothing is opened within 500 ms after a refused authorization.
        assertNull(AppHarness.awaitNextStartedActivity(500));
        // With this property set, the authorization succeeds and the session carries this nick.
        System.setProperty("stub.taobao.nick", "tb_maili");
        navigate(TARGET + "?checkTaobaoAutho=true");
        assertEquals(QAListActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("tb_maili", AlibcLogin.getInstance().getSession().nick);
    }

    // ---- helpers ----

    /** Drops what the process keeps in memory (the account singleton); prefs stay, as after a restart. */
    private static void newProcess() {
        // The name "instance" must match AccountManager's static field exactly, or setStaticField
        // fails.
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
    }

    private void login(String phone) {
        // Routes straight to the phone login page, skipping the chooser.
        loginOn(open("/account/LoginByPhonePage"), phone);
    }

    /** Gets a code and logs in on the phone login page. */
    private void loginOn(LoginByPhoneActivity page, String phone) {
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        AppHarness.click(page.findViewById(R.id.btn_verifycode));
        // The code request is asynchronous, so the backend's code is read only once it exists.
        assertTrue(AppHarness.waitUntil(() -> server.lastVerifyCode(phone) != null, 5000));
        ((EditText) page.findViewById(R.id.et_verify)).setText(server.lastVerifyCode(phone));
        AppHarness.click(page.findViewById(R.id.tv_confirm));
        // The page finishing is the sign of a successful login.
        assertTrue(AppHarness.waitUntil(page::isFinishing, 5000));
    }

    private <T extends Activity> T open(String path) {
        // No context is passed; the started intent is picked up by next().
        ARouter.getInstance().build(path).navigation();
        return launch(next());
    }

    private Intent next() {
        // Null after 5000 ms fails the test with the message below.
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull("an activity was started", intent);
        return intent;
    }

    /** Like AppHarness.launch, keeping the controller so the screen is destroyed after the test. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Intent intent) {
        try {
            // Unchecked cast: if the caller's T does not match the started class, a
            // ClassCastException is thrown where the result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the views are ready
            // to click.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records only interruptions; arrival needs no action, so onArrival is empty.
     */
    private static final class NavigationProbe extends NavCallback {
        /**
         * Volatile because waitUntil reads it on the test thread while ARouter can report an
         * interruption from a worker thread.
         */
        volatile boolean interrupted;

        @Override
        public void onArrival(Postcard postcard) {
        }

        @Override
        public void onInterrupt(Postcard postcard) {
            interrupted = true;
        }
    }

    private NavigationProbe navigate(String uri) {
        NavigationProbe probe = new NavigationProbe();
        // Parsing the URI keeps its query flags on the postcard; navigation is called with no
        // context and this probe as callback.
        ARouter.getInstance().build(Uri.parse(uri)).navigation(null, probe);
        return probe;
    }

    /** Waits while moving the main thread's clock on, for work posted with a delay. */
    private static boolean waitAdvancing(java.util.function.BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        // At most 200 rounds of 50 ms gives up to 10 s of looper time, each round followed by a 10
        // ms settle.
        for (int i = 0; i < 200 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            AppHarness.settle(10);
            done = condition.getAsBoolean();
        }
        return done;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean marked(View row) {
        // A row counts as marked when its checkbox background was created from icon_invite_select.
        return shadowOf(row.findViewById(R.id.iv_invite_checkbox).getBackground()).getCreatedFromResId()
                == R.drawable.icon_invite_select;
    }

    /** An amount in yuan within the stand-in's invite red packet range (0.50 to 3.00), trailing zeros dropped. */
    private static void assertYuan(String amount) {
        // Accepts a whole number or up to two decimals: "0.8" passes, while "3.01" passes the
        // pattern but fails the range check.
        assertTrue(amount, amount.matches("\\d+(\\.\\d{1,2})?"));
        double yuan = Double.parseDouble(amount);
        assertTrue(amount, yuan >= 0.5 && yuan <= 3.0);
    }
}
