/*
 * Tests the push module against the stub backend: the message center tab, upload of the push
 * client id, handling of a delivered push payload, and the on-device message store. The test
 * subscribes itself to EventBus and collects the PushEvents and AccountEvent codes posted while it
 * runs; helpers find the latest event of a type, wait while moving the main looper's clock, and
 * call the backend's HTTP API directly to log users in and bind invite codes. setUp clears the
 * push and account singletons and push data before registering, so each test builds them afresh on
 * its own Application. Friends made through apiLogin get only a server session; login() alone
 * stores a session in AccountManager.
 */
package com.obraren.xmaili.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.service.ModuleService;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.question.activity.QAListActivity;
import com.obraren.xmaili.push.data.MessageInfo;
import com.obraren.xmaili.push.data.PushDataModel;
import com.obraren.xmaili.push.event.PushEvent;
import com.obraren.xmaili.push.fragment.MessageCenterFragment;
import com.obraren.xmaili.push.net.PushApi;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import account.AccountManager;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private BackendServer server;
    private Application app;
    /**
     * Written on whatever thread EventBus delivers on; every read and write locks the list itself.
     */
    private final List<PushEvent> events = new ArrayList<>();
    /**
     * Copy-on-write, so contains() on the waiting test thread can run while events are added.
     */
    private final List<Integer> accountEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test; each test starts them afresh on its own Application.
        ReflectionHelpers.setStaticField(PushMessageManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
        PushDataModel.destroy();
        PushApi.releaseInstance();
        // Registered last; tearDown unregisters before stopping the backend.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        accountEvents.add(event.getCode());
    }

    @Subscribe
    public void onPushEvent(PushEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Test
    public void messageCenterListsFiltersAndPages() throws Exception {
        // Created the way TabPresenter makes the tab with id 3, in a host activity.
        MessageCenterFragment fragment = new MessageCenterFragment();
        // Id 3 and name 消息 as the tab list gives them; the shown title is 消息中心, as asserted below.
        Bundle args = new Bundle();
        args.putInt("key_tab_id", 3);
        args.putString("key_tab_name", "消息");
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MultipleStatusView status = host.findViewById(R.id.multiple_status_view);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = host.findViewById(R.id.layout_smart_refresh);
        assertEquals("消息中心", ((TextView) host.findViewById(R.id.title_tx)).getText().toString());
        // Logged out the list cannot load: the no-authority layout shows.
        assertTrue(AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 5000));

        // The user's 4 welcome messages and one per friend who binds the user's invite code: 31.
        JSONObject user = login("13800000001");
        // Friend numbers are 1390000 plus a four-digit index, so all 27 differ; each binds with
        // its own token in phead.
        for (int i = 0; i < 27; i++) {
            String token = apiLogin("1390000" + String.format("%04d", i)).getString("token");
            post("relation/enterInviteCode", "{\"inviteCode\":\"" + user.getString("inviteCode") + "\"}", token);
        }
        // Choosing the tab (onHide by the app's naming) reloads page 1: a full page of 30 opens load-more.
        fragment.onHide();
        // With 30 per page, 31 messages leave 31 − 30 = 1 for page 2.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 30, 5000));
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        // autoLoadMore returns true once load-more is on; the footer's delays need the looper
        // clock, hence waitWithClock.
        assertTrue(refresh.autoLoadMore());
        assertTrue(waitWithClock(() -> list.getAdapter().getItemCount() == 31));

        // Filter "invite" (4): the 27 friends and the welcome message, newest first.
        click(host, R.id.right_text_layout);
        // The filter opens from right_text_layout; a choice then yes_btn applies it, and click
        // idles between taps.
        click(host, R.id.select_invite_layout);
        click(host, R.id.yes_btn);
        // 27 invite messages plus the welcome one: 28.
        assertTrue(AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 28, 5000));
        // Pull-to-refresh reloads page 1 with the chosen filter.
        post("relation/enterInviteCode", "{\"inviteCode\":\"" + user.getString("inviteCode") + "\"}",
                apiLogin("13911112222").getString("token"));
        // (The pull itself is not played: the header's GIF has no GifDrawable under the test host.)
        ((OnRefreshListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onRefresh(refresh);
        // One more friend gives 29; child 0 is the newest, that friend's message.
        assertTrue(waitWithClock(() -> list.getAdapter().getItemCount() == 29 && list.getChildCount() > 0));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_message_content)).getText().toString()
                .startsWith("麦粒用户2222填写了您的邀请码"));

        // Filter "association" (5) has none: the empty layout.
        click(host, R.id.right_text_layout);
        // Same three taps as above with the association choice.
        click(host, R.id.select_association_layout);
        click(host, R.id.yes_btn);
        assertTrue(AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 5000));
    }

    @Test
    public void clientIdIsUploadedAndReuploadedAfterLogin() throws Exception {
        // LoginActivity and MainActivity start push through the provider before anything else.
        ModuleService push = (ModuleService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        // Fetched through ARouter as a provider and started by hand, the way the app's screens do.
        push.init();
        SharedPrefs prefs = SharedPrefs.getAccountPrefs(app);
        // init stores the id asynchronously; type 1 is stored alongside under its own key.
        assertTrue(AppHarness.waitUntil(() -> prefs.getString("push_key_clientid_getui", null) != null, 5000));
        String clientId = prefs.getString("push_key_clientid_getui", null);
        assertEquals(1, prefs.getInt("push_key_type_getui", -1));
        // The stub records the registration; before login its body has no userId field.
        assertTrue(AppHarness.waitUntil(() -> server.pushRegistration(clientId) != null, 5000));
        assertFalse("logged out, the id is kept with no user", server.pushRegistration(clientId).contains("userId"));

        // After login the refreshed user info stops the session helper 2 s later: the stored id goes up again with the user.
        String userId = "\"userId\":" + login("13800000002").getInt("userId");
        // login stores the session; the test waits for AccountEvent 6 after refreshUserInfo before
        // moving the clock.
        AccountManager.getInstance(app).refreshUserInfo();
        assertTrue(AppHarness.waitUntil(() -> accountEvents.contains(6), 5000));
        // The 2 s delay runs on the main looper clock, so idleFor plays it instead of waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppHarness.waitUntil(() -> server.pushRegistration(clientId).contains(userId), 5000));

        // An unknown channel type is neither stored on the device nor accepted by the server.
        PushMessageManager.getInstance(app).updateClientId(7, "abc");
        // Type 7 is not a known channel type; nothing should reach the stub or change the stored
        // id.
        AppHarness.settle(300);
        assertEquals(null, server.pushRegistration("abc"));
        assertEquals(clientId, prefs.getString("push_key_clientid_getui", null));
    }

    @Test
    public void receivedMessageIsStoredNotifiedAndOpensItsPage() {
        ModuleService push = (ModuleService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        push.init();
        AppHarness.settle(200);
        // server_id is what repeats are matched on; responseParams is a JSON string inside the
        // JSON, holding the route the notification opens.
        String payload = "{\"server_id\":\"s1\",\"pushType\":2,\"title\":\"返利到账\",\"content\":\"您的返利已到账\","
                + "\"notifyType\":1,\"responseType\":1,"
                + "\"responseParams\":\"{\\\"noticeBarUrl\\\":\\\"xmaili://com.obraren.xmaili/question/QuestionListPage\\\"}\"}";
        // Hands the payload to the module as if it came from the push channel.
        assertTrue(com.igexin.sdk.PushManager.deliverMessage(payload.getBytes(StandardCharsets.UTF_8)));
        // Saved to push.db (its event 4 carries the stored list), which raises the message tab's red point.
        assertTrue(AppHarness.waitUntil(() -> event(4, true) != null, 5000));
        // The stored message is read back from the database.
        assertEquals(1, PushDataModel.getInstance(app).getAllMessageInfosFromDB(Integer.MIN_VALUE).size());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("返利到账", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The same message again, and one with notifyType 2: neither notifies; only the new one is stored.
        com.igexin.sdk.PushManager.deliverMessage(payload.getBytes(StandardCharsets.UTF_8));
        // s2 is new, so stored, but with notifyType 2 it is not shown.
        com.igexin.sdk.PushManager.deliverMessage(payload.replace("s1", "s2").replace("\"notifyType\":1", "\"notifyType\":2")
                .getBytes(StandardCharsets.UTF_8));
        // 1 + 1 = 2: the repeated s1 is not stored again.
        assertTrue(AppHarness.waitUntil(() -> PushDataModel.getInstance(app).getAllMessageInfosFromDB(Integer.MIN_VALUE).size() == 2, 5000));
        AppHarness.settle(200);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // Tapping the notification opens its noticeBarUrl through the router_action receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the notification's content intent plays the tap; idle before lets queued
        // main-looper work finish.
        try {
            shown.get(0).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        android.content.Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(next);
        assertEquals(QAListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messageStoreSavesLoadsUpdatesAndDeletes() {
        PushMessageManager manager = PushMessageManager.getInstance(app);
        SharedPrefs prefs = SharedPrefs.getAccountPrefs(app);
        // The flag starts false for a new store.
        assertFalse(prefs.getBoolean("has_new_message", false));
        // a1 has responseType 0 and a2 has 1, which decides whether handled ones are loaded.
        MessageInfo first = message("a1", 0);
        manager.saveMessage(first);
        assertTrue(AppHarness.waitUntil(() -> event(4, true) != null, 5000));
        manager.saveMessage(message("a2", 1));
        // count(4) counts events of type 4 with data: one per save.
        assertTrue(AppHarness.waitUntil(() -> count(4) == 2, 5000));
        assertTrue(prefs.getBoolean("has_new_message", false));
        // Another user's message is stored but not loaded for this (logged-out) one.
        MessageInfo other = message("a3", 1);
        // Any user id other than the current one; the logged-out user does not get it.
        other.setUserId(42);
        manager.saveMessage(other);
        // Not asserted: the save only has to land before loading.
        AppHarness.waitUntil(() -> count(4) == 3, 5000);

        // Loading drops handled messages that need no response, and lists the rest newest first.
        first.setHasHandle(true);
        // Marking a1 handled; the update posts event 12 with data.
        manager.updateMessage(first, true);
        assertTrue(AppHarness.waitUntil(() -> event(12, true) != null, 5000));
        manager.loadAllMessages(true);
        // Loading posts both 5 and 6; the list travels with 6.
        assertTrue(AppHarness.waitUntil(() -> event(6, false) != null, 5000));
        assertTrue(event(5, false) != null);
        @SuppressWarnings("unchecked")
        List<MessageInfo> loaded = (List<MessageInfo>) event(6, false).getData();
        // Of a1, a2 and a3, a1 is handled with responseType 0 and a3 belongs to user 42, so only
        // a2 is left.
        assertEquals(1, loaded.size());
        assertEquals("a2", loaded.get(0).getServerId());

        // Deleting reports 8 then 9; deleting nothing reports 10.
        ArrayList<MessageInfo> delete = new ArrayList<>(loaded);
        // delete is a copy, so the same list can be passed again below.
        manager.deleteMessages(delete, true);
        assertTrue(AppHarness.waitUntil(() -> event(9, false) != null, 5000));
        assertTrue(event(8, false) != null);
        assertFalse(manager.hasMessage("a2"));
        // a2 is already gone, so this call deletes nothing.
        manager.deleteMessages(delete, true);
        assertTrue(AppHarness.waitUntil(() -> event(10, false) != null, 5000));
    }

    // ---- helpers ----

    /** A tap; the bound views take one tap per main-loop turn. */
    private static void click(AppCompatActivity host, int id) {
        // Idling after each tap lets the next one land on an updated view.
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MessageInfo message(String serverId, int responseType) {
        MessageInfo info = new MessageInfo();
        info.setServerId(serverId);
        info.setTitle("t" + serverId);
        info.setResponseType(responseType);
        return info;
    }

    /** The last event of the type (with or without data), or null. */
    private PushEvent event(int type, boolean withData) {
        // Scans from the newest; withData accepts only Map data, so events of the type with other
        // or no data are passed over.
        synchronized (events) {
            for (int i = events.size() - 1; i >= 0; i--) {
                PushEvent e = events.get(i);
                if (e.getType() == type && (!withData || e.getData() instanceof Map)) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Unlike event, any non-null data counts here, not only a Map.
     */
    private int count(int type) {
        synchronized (events) {
            return (int) events.stream().filter(e -> e.getType() == type && e.getData() != null).count();
        }
    }

    private static boolean waitWithClock(BooleanSupplier condition) {
        return waitWithClock(condition, 5000);
    }

    /** Like AppHarness.waitUntil, but the main looper's clock moves too, so animations and delays run. */
    private static boolean waitWithClock(BooleanSupplier condition, long ms) {
        // For 5000 ms that is up to 100 rounds: each moves the looper clock 50 ms, checks, then
        // settles 10 ms; one last check follows the loop.
        for (long waited = 0; waited < ms; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            AppHarness.settle(10);
        }
        return condition.getAsBoolean();
    }

    /** Logs the phone in through the login API and keeps the session the way the app does. */
    private JSONObject login(String phone) throws Exception {
        // The token and user JSON go straight into AccountManager, as the app keeps them after a
        // login.
        JSONObject result = apiLogin(phone);
        AccountManager accounts = AccountManager.getInstance(app);
        accounts.setToken(result.getString("token"));
        accounts.saveUserInfoJson(result.getJSONObject("user").toString());
        return result.getJSONObject("user");
    }

    private JSONObject apiLogin(String phone) throws Exception {
        // Requests a code, then logs in with the one the stub reports through lastVerifyCode.
        post("userLogin/SendVerificationCode", "{\"phone\":\"" + phone + "\"}", null);
        return post("userLogin/login", "{\"loginType\":\"phone\",\"phone\":\"" + phone + "\",\"verificationCode\":\""
                + server.lastVerifyCode(phone) + "\"}", null).getJSONObject("result");
    }

    private JSONObject post(String path, String body, String token) throws Exception {
        // Every API path sits under maixgo-app/ on the stub.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "maixgo-app/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // phead here holds only access_token; friend requests send their own token.
        if (token != null) {
            connection.setRequestProperty("phead", "{\"access_token\":\"" + token + "\"}");
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // With the \A delimiter, next() reads the whole body at once.
            JSONObject reply = new JSONObject(in.useDelimiter("\\A").next());
            // Any code other than 100 fails the test with the reply as message; the whole reply is
            // returned, so callers take result themselves.
            assertEquals(reply.toString(), 100, reply.getInt("code"));
            return reply;
        }
    }
}

