/*
 * Tests CommonWebViewActivity under Robolectric. Each test routes a server-style xmaili URI
 * through NavigationUtils, with the local backend's invite page as the html parameter, launches
 * the started activity, and then drives the page through the shadow WebView's chrome client,
 * download listener and the JavaScript interface registered as "xmaili". Each bridge call is
 * followed by idling the main looper before its effect on the title bar, menu, back handling or
 * status view is checked. The download test follows one request from the confirm dialog through
 * the shadow DownloadManager to the completion broadcast and the installer intent.
 */
package com.obraren.xmaili.business.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.dialog.CommonConfirmDialog;
import com.obraren.xmaili.business.download.DownloadTaskManager;
import com.obraren.xmaili.business.dialog.InfoUpdateDialog;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommonWebPageTest {

    private BackendServer server;
    /**
     * The backend's invite page URL; it is passed encoded and must come back unchanged as the
     * loaded URL.
     */
    private String page;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startBackend();
        page = server.baseUrl() + "h5/invite.html";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened the way a server action URI opens it. */
    private CommonWebViewActivity open(String query) throws Exception {
        // The html value is encoded so its own colon and slashes do not break the outer URI; query
        // is appended raw, so callers start it with "&" and encode its values.
        NavigationUtils.navigate("xmaili://com.obraren.xmaili/web/CommonWebViewPage?html="
                + URLEncoder.encode(page, "UTF-8") + query, RuntimeEnvironment.getApplication());
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(next);
        // Launched without keeping the controller; the activity is not destroyed at teardown.
        return AppHarness.launch(next);
    }

    private static void idle() {
        // Runs only tasks that are already due; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageLoadsWithHeaderTitleButtonsBackAndTimeout() throws Exception {
        CommonWebViewActivity activity = open("&title=" + URLEncoder.encode("邀请好友", "UTF-8"));
        ShadowWebView web = shadowOf(activity.mWebview);
        assertEquals(page, web.getLastLoadedUrl());
        // With no withHead flag, a phead header is sent as JSON containing versionCode.
        assertTrue("phead by default", new JSONObject(web.getLastAdditionalHttpHeaders().get("phead")).has("versionCode"));
        assertEquals("邀请好友", activity.mTitleTv.getText().toString());
        web.getWebChromeClient().onReceivedTitle(activity.mWebview, "页面标题");
        assertEquals("the caller's title wins", "邀请好友", activity.mTitleTv.getText().toString());
        // Progress 100 ends loading: the content shows and the loading view is gone.
        web.getWebChromeClient().onProgressChanged(activity.mWebview, 100);
        assertEquals(MultipleStatusView.STATUS_CONTENT, activity.mMultipleStatusView.getViewStatus());
        assertEquals(View.GONE, activity.mViewLoading.getVisibility());

        BaseWebInterface bridge = (BaseWebInterface) web.getJavascriptInterface("xmaili");
        // The second button has no callback, yet it is still added with its title.
        bridge.setActionBarButtons("{\"buttons\":[{\"title\":\"分享\",\"callback\":\"share\"},{\"title\":\"规则\"}]}");
        idle();
        assertEquals(2, activity.mMenuContainer.getChildCount());
        assertEquals("规则", ((TextView) activity.mMenuContainer.getChildAt(1)).getText().toString());
        activity.mMenuContainer.getChildAt(0).performClick();
        assertEquals("javascript:share()", web.getLastEvaluatedJavascript());

        // The page takes the back key once it asks for it.
        bridge.setJsBackHandled(true);
        idle();
        activity.onBackPressed();
        assertEquals("javascript:onBackPressed()", web.getLastEvaluatedJavascript());
        assertFalse(activity.isFinishing());

        // After a login the page reloads when it asked for it; a load still going after 20 s fails.
        bridge.setNeedRefreshOnLogin(true);
        idle();
        // With the refresh flag set, this event makes the page reload and show the loading state.
        EventBus.getDefault().post(new AccountEvent(6));
        assertEquals(MultipleStatusView.STATUS_LOADING, activity.mMultipleStatusView.getViewStatus());
        // Still loading at 19 s and failed at 21 s, so the timeout falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(MultipleStatusView.STATUS_LOADING, activity.mMultipleStatusView.getViewStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MultipleStatusView.STATUS_ERROR, activity.mMultipleStatusView.getViewStatus());
        // Loading another URL first proves that the retry reloads the page itself.
        activity.mWebview.loadUrl("about:blank");
        activity.mMultipleStatusView.findViewById(R.id.no_network_retry_view).performClick();
        assertEquals(page, web.getLastLoadedUrl());

        bridge.closePage();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() throws Exception {
        CommonWebViewActivity activity = open("&withHead=false");
        ShadowWebView web = shadowOf(activity.mWebview);
        // withHead=false sends no header map at all, not an empty one.
        assertNull(web.getLastAdditionalHttpHeaders());

        // Starts with an empty array so that the later null shows the callback really was called
        // with null.
        AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
        web.getWebChromeClient().onShowFileChooser(activity.mWebview, chosen::set, null);
        idle();
        InfoUpdateDialog chooser = (InfoUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("从相册选择", ((TextView) chooser.findViewById(R.id.bottomView)).getText().toString());
        chooser.findViewById(R.id.bottomView).performClick();
        // Choosing from the album starts an ACTION_PICK activity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
        assertArrayEquals(new Uri[]{image}, chosen.get());

        // Closing the chooser without a choice answers the page with nothing.
        web.getWebChromeClient().onShowFileChooser(activity.mWebview, chosen::set, null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelView).performClick();
        idle();
        assertNull(chosen.get());
    }

    @Test
    public void downloadLinkAsksThenDownloadsAndInstallsOnlyItsOwnFile() throws Exception {
        // As on a device, the public Download folder lies in the external storage the installer's provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        CommonWebViewActivity activity = open("");
        String apk = server.baseUrl() + "files/xmaili.apk";
        // A 1024-byte APK with empty user agent and disposition; the confirm dialog names the file
        // from the URL.
        shadowOf(activity.mWebview).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1024);
        CommonConfirmDialog confirm = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.business_common_confirm_subTitle)).getText().toString().contains("xmaili.apk"));
        // This button confirms, as the request that follows shows.
        confirm.findViewById(R.id.business_common_confirm_dialog_btn_b).performClick();

        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(AppHarness.waitUntil(() -> downloads.getRequestCount() == 1, 5000));
        // The shadow assigns the ids, so the search runs upward from 0 until it finds the one
        // request.
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        assertEquals(Uri.parse(apk), shadowOf(downloads.getRequest(id)).getUri());

        // Someone else's download completing installs nothing; this one opens the installer.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 100));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("xmaili.apk"));

        // Once the package is installed the manager lets go of its receivers.
        assertTrue(downloadReceivers() > 0);
        // A package other than this app's still makes the manager let go of its receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.obraren.xmaili.other")));
        idle();
        assertEquals(0, downloadReceivers());

        // A download started without the install flag installs nothing when it completes.
        DownloadTaskManager.getInstance(app).startDownload("other", apk, apk, false);
        assertTrue(AppHarness.waitUntil(() -> downloads.getRequestCount() == 2, 5000));
        // The search starts above the first request's id, since that one is already taken.
        long other = id + 1;
        while (downloads.getRequest(other) == null) {
            other++;
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static long downloadReceivers() {
        // Counts the registered receivers whose class lives in a package ending in
        // ".business.download".
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getPackage().getName().endsWith(".business.download")).count();
    }
}
