/*
 * Drives the settings screen, the profile editor and the test-mode dialog end to end under
 * Robolectric, against a backend started in setUp and stopped in tearDown for each test. A test
 * logs in through MineSteps when it needs an account, opens a screen by its router path and clicks
 * views through AppHarness. It then checks view text, the latest toast, the activities started,
 * and what landed in shared preferences or the account service. Asynchronous results are polled
 * with waitUntil under a timeout, and dialogs shown as fragments are looked up only after the main
 * looper has been idled.
 */
package com.obraren.xmaili.module.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.constants.StoragePaths;
import com.obraren.xmaili.business.fragment.NiceDialog;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.module.test.TestModeDialog;
import com.obraren.xmaili.module.update.ApkUpdateTipDialogActivity;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    /**
     * Phone number for every login in these tests; the profile test expects the default nickname
     * built from its last four digits and a masked number that keeps the first three and last
     * four, 138****6666.
     */
    private static final String PHONE = "13800006666";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        // Runs before the backend starts, so each test begins from MineSteps' reset state and not
        // from what the previous test left.
        MineSteps.reset();
        server = AppHarness.startBackend();
        app = RuntimeEnvironment.getApplication();
        // StoragePaths keeps the external storage folder it first saw; on a device it never moves.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.appRoot).getParentFile().toPath());
    }

    @After
    public void tearDown() {
        // Stops the backend from setUp; the Taobao nick property is cleared as well, so a nick set
        // by one test cannot reach the next.
        server.stop();
        System.clearProperty("stub.taobao.nick");
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView, which fails the test at
     * that point.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at the latest toast, so an earlier toast with the same text does not count; the
     * expected text is the receiver, so a null latest toast just gives false.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The view of the NiceDialog the screen shows last. */
    private static View dialog(FragmentActivity activity) {
        // Idling first lets the pending fragment transaction commit, otherwise the dialog just
        // shown would not be in the list yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Assumes the last fragment is a NiceDialog; anything else there ends in a
        // ClassCastException.
        return ((NiceDialog) fragments.get(fragments.size() - 1)).getView();
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read the field
     * when a button is clicked.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Checks the rows of a logged-in settings screen in one pass: version label, cache clearing,
     * the message, profile and update rows, the channel on a long press of the title bar, and
     * logout last, because it finishes the screen.
     */
    @Test
    public void settingRows() throws Exception {
        MineSteps.logIn(server, PHONE);
        File junk = new File(app.getCacheDir(), "junk.bin");
        // Five thousand bytes in the cache directory give the size label something other than 0MB
        // before the clear.
        Files.write(junk.toPath(), new byte[5000]);
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        assertEquals("V 1.5.3", text(settings, R.id.tv_apk_version));
        assertFalse("0MB".equals(text(settings, R.id.cache_size_tv)));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fl_login_out).getVisibility());

        // Clearing the cache sets the label to 0MB, deletes the file and toasts, all before click
        // returns.
        AppHarness.click(settings.findViewById(R.id.rl_setting_clear_cache));
        assertEquals("0MB", text(settings, R.id.cache_size_tv));
        assertFalse(junk.exists());
        assertTrue(toastIs("缓存清理完成"));

        MineSteps.probe("/main/MainPage");
        AppHarness.click(settings.findViewById(R.id.rl_setting_msg));
        // The message row opens the main page on tab 3; getIntExtra defaults to 0, so a missing
        // extra fails here too.
        assertEquals(3, MineSteps.nextStarted().getIntExtra("tabId", 0));
        AppHarness.click(settings.findViewById(R.id.rl_setting_profile));
        assertEquals(UserInfoActivity.class.getName(), MineSteps.nextStarted().getComponent().getClassName());
        AppHarness.click(settings.findViewById(R.id.rl_setting_update_apk));
        // The check against the backend finds a version above the 1.5.3 shown in the label, so the
        // update dialog activity starts.
        assertEquals("the update check finds the newer version", ApkUpdateTipDialogActivity.class.getName(),
                MineSteps.nextStarted().getComponent().getClassName());
        settings.findViewById(R.id.layout_titlebar).performLongClick();
        assertTrue("the channel", toastIs("14500"));

        AppHarness.click(settings.findViewById(R.id.fl_login_out));
        // On a timeout the failure message is the latest toast, which tells why logout did not
        // finish.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                AppHarness.waitUntil(() -> settings.isFinishing() && toastIs("退出登录成功"), 5000));
        // Getting the token with an empty default means a removed key passes as well as an emptied
        // one.
        assertTrue("the saved token is gone", AppHarness.waitUntil(() -> app.getSharedPreferences(
                "account_private_file", 0).getString("account_token", "").isEmpty(), 5000));
    }

    /**
     * Logged out, the logout row is hidden, the Taobao row shows its prompt, and each of the four
     * account rows sends the user to the login page instead of acting.
     */
    @Test
    public void loggedOutRowsAskForLogin() throws Exception {
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        assertEquals(View.GONE, settings.findViewById(R.id.fl_login_out).getVisibility());
        assertEquals("点击前往淘宝授权", text(settings, R.id.taobao_name_tv));
        for (int row : new int[]{R.id.rl_setting_profile, R.id.rl_setting_alipay, R.id.rl_setting_wechat_name,
                R.id.rl_setting_taobao}) {
            AppHarness.click(settings.findViewById(row));
            // The started intent names the login page by this short class name, so the comparison
            // is against that string and not a Class object.
            assertEquals("account.activity.LoginActivity", MineSteps.nextStarted().getComponent().getClassName());
        }
        // Back from the login page, the Taobao authorisation starts by itself.
        System.setProperty("stub.taobao.nick", "淘宝买家A");
        MineSteps.logIn(server, PHONE);
        assertTrue(AppHarness.waitUntil(() -> text(settings, R.id.taobao_name_tv).equals("淘宝买家A"), 5000));
    }

    /**
     * Binding checks its fields in order: an empty account, then an empty name, then a name the
     * server refuses, then success. Only the success updates the row and the saved user.
     */
    @Test
    public void bindAlipayAndWechat() throws Exception {
        MineSteps.logIn(server, PHONE);
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        AppHarness.click(settings.findViewById(R.id.rl_setting_alipay));
        View alipay = dialog(settings);
        AppHarness.click(alipay.findViewById(R.id.tv_bind));
        assertTrue(toastIs("支付宝账号不能为空"));
        type(alipay, R.id.et_alipay, "zhangsan@example.com");
        AppHarness.click(alipay.findViewById(R.id.tv_bind));
        assertTrue(toastIs("支付宝名字不能为空"));
        // The server's refusal comes back as event 18 and keeps the dialog open.
        type(alipay, R.id.et_alipay_name, "Z3");
        AppHarness.click(alipay.findViewById(R.id.tv_bind));
        assertTrue(AppHarness.waitUntil(() -> toastIs("请填写支付宝实名认证的姓名"), 5000));
        type(alipay, R.id.et_alipay_name, "张三");
        AppHarness.click(alipay.findViewById(R.id.tv_bind));
        assertTrue(AppHarness.waitUntil(() -> toastIs("绑定支付宝成功"), 5000));
        // The row shows the masked account, not the raw one.
        assertEquals(TextFormatter.mask("zhangsan@example.com"), text(settings, R.id.alipay_name_tv));
        UserInfo user = LoginManager.getInstance().getAccountService().getUserInfo(app);
        // The real name is kept in the stored user info, not on the screen.
        assertEquals("张三", user.getAlipayUsername());

        AppHarness.click(settings.findViewById(R.id.rl_setting_wechat_name));
        View wechat = dialog(settings);
        AppHarness.click(wechat.findViewById(R.id.tv_bind));
        assertTrue(toastIs("微信名字不能为空"));
        // Spaces around the name are trimmed before binding, as the masked value checked below
        // shows.
        type(wechat, R.id.et_wechat_name, " wx_zhang ");
        AppHarness.click(wechat.findViewById(R.id.tv_bind));
        assertTrue(AppHarness.waitUntil(() -> toastIs("绑定微信成功"), 5000));
        assertEquals(TextFormatter.mask("wx_zhang"), text(settings, R.id.wechat_name_tv));
    }

    @Test
    public void taobaoAuthorizeSwitchAndUnbind() throws Exception {
        MineSteps.logIn(server, PHONE);
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        // With no Taobao identity to sign in with, the authorisation fails and the row stays unbound.
        AppHarness.click(settings.findViewById(R.id.rl_setting_taobao));
        // Two hundred milliseconds give the failed sign-in time to finish; no page starts and the
        // prompt stays.
        AppHarness.settle(200);
        assertEquals("点击前往淘宝授权", text(settings, R.id.taobao_name_tv));
        assertNull(shadowOf(app).getNextStartedActivity());

        System.setProperty("stub.taobao.nick", "淘宝买家A");
        AppHarness.click(settings.findViewById(R.id.rl_setting_taobao));
        assertTrue(AppHarness.waitUntil(() -> text(settings, R.id.taobao_name_tv).equals("淘宝买家A"), 5000));
        // Once bound, the row opens the bound-account page instead of authorising again.
        AppHarness.click(settings.findViewById(R.id.rl_setting_taobao));
        BindTaobaoActivity bound = AppHarness.launch(MineSteps.nextStarted());
        assertEquals("淘宝买家A", text(bound, R.id.tv_nickname));

        // Switch account: log out of Taobao, sign in again, close.
        System.setProperty("stub.taobao.nick", "淘宝买家B");
        AppHarness.click(bound.findViewById(R.id.tv_check_taobao));
        // The switch needs the confirm dialog's OK; the page then signs in as the nick now set and
        // finishes.
        AppHarness.click(dialog(bound).findViewById(R.id.ok));
        assertTrue(AppHarness.waitUntil(bound::isFinishing, 5000));
        assertEquals("淘宝买家B", MallApi.getNick());

        // Unbind: log out of Taobao and close.
        AppHarness.click(settings.findViewById(R.id.rl_setting_taobao));
        BindTaobaoActivity again = AppHarness.launch(MineSteps.nextStarted());
        // The right-hand title action unbinds, again behind a confirm dialog, and leaves Taobao
        // logged out.
        AppHarness.click(again.findViewById(R.id.tv_right));
        AppHarness.click(dialog(again).findViewById(R.id.ok));
        assertTrue(AppHarness.waitUntil(again::isFinishing, 5000));
        assertFalse(MallApi.isLoggedIn());
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        // The user id is kept to build the expected avatar file name after the upload.
        int userId = MineSteps.logIn(server, PHONE).getUserId();
        UserInfoActivity profile = AppHarness.open("/setting/UserInfoPage");
        assertEquals("麦粒用户6666", text(profile, R.id.et_nickname));
        assertEquals("138****6666", text(profile, R.id.tv_phone_num));
        // A nickname of only spaces is refused with a toast, and the field goes back to the saved
        // nickname.
        type(profile.getWindow().getDecorView(), R.id.et_nickname, "  ");
        AppHarness.click(profile.findViewById(R.id.tv_right));
        assertTrue(toastIs("请输入昵称"));
        assertEquals("麦粒用户6666", text(profile, R.id.et_nickname));

        // The camera: once allowed, it shoots into a file that then goes to the crop.
        ShadowActivity shadow = shadowOf(profile);
        // Granting both permissions up front lets the camera start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.click(profile.findViewById(R.id.rl_avatar));
        AppHarness.click(dialog(profile).findViewById(R.id.tv_take_photo));
        // The camera start is posted, so the looper must idle before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request code 2 marks the camera; the crop below uses 4.
        assertEquals(2, camera.requestCode);
        // A file Uri may not leave the app from Android 7.0: the camera gets the provider's Uri.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());

        // The gallery: the picked picture goes to the crop, whose output becomes the avatar.
        AppHarness.click(profile.findViewById(R.id.rl_avatar));
        AppHarness.click(dialog(profile).findViewById(R.id.tv_select_photo));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // setUp pointed external storage at the parent of the app root, so the picked file sits in
        // that folder.
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Returning the picked picture starts the crop straight away.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(4, crop.requestCode);
        byte[] avatar = "cropped avatar".getBytes("UTF-8");
        // Writes through the content resolver to the crop's output Uri, as a crop app would, so
        // those bytes become the avatar.
        try (OutputStream out = app.getContentResolver().openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(avatar);
        }
        // The result intent is empty; the avatar is taken from the output location set in the crop
        // request.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // Save: upload token, upload to the server, then the profile with the new avatar.
        type(profile.getWindow().getDecorView(), R.id.et_nickname, "小麦");
        AppHarness.click(profile.findViewById(R.id.tv_right));
        // Ten seconds cover the three requests in a row: upload token, upload, then the profile
        // update.
        assertTrue(AppHarness.waitUntil(() -> profile.isFinishing() && toastIs("保存成功"), 10000));
        UserInfo saved = LoginManager.getInstance().getAccountService().getUserInfo(app);
        assertEquals("小麦", saved.getNickname());
        // The stored avatar is served from the backend under user_head_, the id and an underscore;
        // for id 42 the URL starts with the base URL plus user_head_42_.
        String prefix = server.baseUrl() + "user_head_" + userId + "_";
        assertTrue(saved.getAvatarUrl(), saved.getAvatarUrl().startsWith(prefix));
        // Reading the URL back proves the server kept the uploaded bytes, not only the name.
        try (InputStream in = new URL(saved.getAvatarUrl()).openStream()) {
            assertArrayEquals("the server keeps the uploaded file", avatar, in.readAllBytes());
        }
    }

    /**
     * A cancelled camera shot, with null result data, must not touch the avatar, so saving a new
     * nickname keeps the old avatar URL.
     */
    @Test
    public void aCancelledPhotoKeepsTheAvatarWhenTheNicknameIsSaved() {
        MineSteps.logIn(server, PHONE);
        String before = LoginManager.getInstance().getAccountService().getUserInfo(app).getAvatarUrl();
        UserInfoActivity profile = AppHarness.open("/setting/UserInfoPage");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.click(profile.findViewById(R.id.rl_avatar));
        AppHarness.click(dialog(profile).findViewById(R.id.tv_take_photo));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);

        type(profile.getWindow().getDecorView(), R.id.et_nickname, "小麦");
        AppHarness.click(profile.findViewById(R.id.tv_right));
        assertTrue(AppHarness.waitUntil(() -> profile.isFinishing() && toastIs("保存成功"), 10000));
        UserInfo saved = LoginManager.getInstance().getAccountService().getUserInfo(app);
        assertEquals("小麦", saved.getNickname());
        assertEquals(before, saved.getAvatarUrl());
    }

    @Test
    public void testModeSwitchesHostAndRestarts() throws Exception {
        MineSteps.logIn(server, PHONE);
        // Read before opening the dialog, to match what the copy button puts on the clipboard.
        String token = LoginManager.getInstance().getAccountService().getToken(app);
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        // Offered while the app runs against a host set at run time (the backend stand-in).
        AppHarness.click(settings.findViewById(R.id.test_mode_switch));
        // The test-mode dialog is a platform Dialog, so it is found through ShadowDialog and not
        // among the fragments.
        TestModeDialog dialog = (TestModeDialog) ShadowDialog.getLatestDialog();
        // The host set at run time is shown as the custom host followed by the backend's base URL.
        assertEquals("当前Host：自定义\n" + server.baseUrl(), text(dialog, R.id.tv_current_host));
        assertEquals("a logged-in user on a non-formal host may simulate a purchase",
                View.VISIBLE, dialog.findViewById(R.id.btn_simulate_buy).getVisibility());
        AppHarness.click(dialog.findViewById(R.id.btn_token));
        assertEquals(token, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toastIs("复制成功"));

        // Switching to the test host updates the label and HostManager and clears the saved login
        // at once, but the restart waits.
        AppHarness.click(dialog.findViewById(R.id.btn_switch_test));
        assertTrue(text(dialog, R.id.tv_current_host).startsWith("当前Host：测试域名服务器"));
        assertEquals("http://test.example/", HostManager.getInstance().getHost());
        assertTrue(toastIs("切换成功，即将重启"));
        assertEquals("the saved login is cleared", "", app.getSharedPreferences("account_private_file", 0)
                .getString("account_token", ""));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Two seconds later the launcher starts once, in this process, over a cleared task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obraren.xmaili.module.lauch.LaunchActivity", launcher.getComponent().getClassName());
        // The clear-task flag removes the screens stacked on the old host before the launcher
        // runs.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        // One more second with nothing started and no alarm scheduled shows the restart happens
        // once, in process, and not through AlarmManager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("no second start", shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /**
     * Logged out, the dialog hides the simulated purchase; with the run-time host removed, the
     * settings screen does not show the switch at all.
     */
    @Test
    public void testModeNeedsALoginToBuyAndARunTimeHostToShow() {
        SettingActivity settings = AppHarness.open("/mine/SettingPage");
        AppHarness.click(settings.findViewById(R.id.test_mode_switch));
        TestModeDialog dialog = (TestModeDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_simulate_buy).getVisibility());
        dialog.dismiss();

        // A release build on its built-in host does not offer the switch.
        HostManager.getInstance().setHost(null);
        ARouter.getInstance().build("/mine/SettingPage").navigation();
        SettingActivity plain = AppHarness.launch(MineSteps.nextStarted());
        assertEquals(View.GONE, plain.findViewById(R.id.test_mode_switch).getVisibility());
    }
}
