/*
 * Checks the update flow and the crash report against a backend whose published version some tests
 * change. checkAndOpenDialog asks ApkUpdateTipDialogActivity to run a check and launches the
 * dialog activity it starts. The tests cover an optional update, a forced one, the case with no
 * update, which posts a DialogLevelEvent instead of opening a dialog, and the download service
 * ending in an install intent. The last test covers a crash that leaves a report file and a
 * notification, and a dialog that sends and deletes the report.
 */
package com.obraren.xmaili.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.DialogLevelEvent;
import com.obraren.xmaili.business.crashreport.CrashReportDialog;
import com.obraren.xmaili.business.crashreport.CrashReporter;
import com.obraren.xmaili.business.download.apk.XmailiDownloadApkService;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ApkUpdateTipDialogActivity checkAndOpenDialog() {
        ApkUpdateTipDialogActivity.showUpdateDialog(app, false);
        // Waits up to five seconds for the check to start the dialog; none means no newer version
        // was found.
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull("the update dialog opens", next);
        return AppHarness.launch(next);
    }

    @Test
    public void checkShowsTheNewVersion() {
        ApkUpdateTipDialogActivity dialog = checkAndOpenDialog();
        // The default published version is 1.5.4, one above the app's 1.5.3.
        assertEquals("V1.5.4", ((TextView) dialog.findViewById(R.id.tv_dialog_app_version)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_app_content)).getText().length() > 0);
        dialog.findViewById(R.id.iv_dialog_app_update_close).performClick();
        assertTrue("an optional update closes", dialog.isFinishing());
    }

    @Test
    public void forcedUpdateCannotClose() {
        server.publishVersion(14, "1.5.4", 14);
        ApkUpdateTipDialogActivity dialog = checkAndOpenDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_dialog_app_update_close).getVisibility());
        // finish is called directly because back and the close button both reach it; with this
        // published version it leaves the dialog open.
        dialog.finish();
        assertFalse("back and close end in finish(), which a forced update refuses", dialog.isFinishing());
    }

    /**
     * Collects the code of each DialogLevelEvent in the order they are posted; the subscriber
     * method must be public for EventBus to call it.
     */
    public static class LevelEvents {
        final List<Integer> levels = new ArrayList<>();

        @Subscribe
        public void onLevel(DialogLevelEvent event) {
            levels.add(event.getCode());
        }
    }

    @Test
    public void noUpdateHandsOnToTheNextDialogLevel() {
        // Publishing the app's own version 1.5.3 means there is nothing to update.
        server.publishVersion(13, "1.5.3", 10);
        LevelEvents events = new LevelEvents();
        EventBus.getDefault().register(events);
        try {
            ApkUpdateTipDialogActivity.showUpdateDialog(app, true);
            assertTrue(AppHarness.waitUntil(() -> !events.levels.isEmpty(), 5000));
            // With no update, the check hands on with level code 2 and opens no dialog.
            assertEquals(Integer.valueOf(2), events.levels.get(0));
            assertNull("no dialog", shadowOf(app).getNextStartedActivity());
        } finally {
            // Unregistered in finally so the default bus does not keep this subscriber for later
            // tests.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void downloadFinishesWithTheInstallIntent() throws IOException {
        // A release after the seed's (whose package the first check made) is announced and served as itself.
        checkAndOpenDialog().finish();
        server.publishVersion(15, "1.6.0", 10);
        ApkUpdateTipDialogActivity dialog = checkAndOpenDialog();
        assertEquals("V1.6.0", ((TextView) dialog.findViewById(R.id.tv_dialog_app_version)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_app_update_download).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the download service starts", start);
        // Robolectric records a started service but does not run it, so the test builds it from
        // the captured intent and delivers one start command.
        Robolectric.buildService(XmailiDownloadApkService.class, start).create().startCommand(0, 1);

        Intent install = AppHarness.awaitNextStartedActivity(10000);
        assertNotNull("the install screen opens", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The dialog finishes once the download is done and the install screen is opened.
        assertTrue("the dialog closes when done", dialog.isFinishing());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "xmaili/小麦粒.apk");
        // More than 100 KB on disk shows the whole package arrived, not a partial write.
        assertTrue("the whole package was written", apk.length() > 100 * 1024);
        try (ZipFile zip = new ZipFile(apk)) {
            Properties version = new Properties();
            version.load(zip.getInputStream(zip.getEntry("assets/version.properties")));
            // The version code inside the package matches the 15 just published, so the served
            // file is the announced release.
            assertEquals("15", version.getProperty("versionCode"));
        }
    }

    @Test
    public void crashSavesAReportThatTheDialogSends() {
        // Calls the crash handler directly instead of throwing, so the test thread keeps running.
        CrashReporter.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1008);
        assertNotNull("the crash notification is shown", notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's intent names the report file, relative to the app's files directory.
        File report = new File(app.getFilesDir(), open.getStringExtra("REPORT_FILE_NAME"));
        assertTrue(report.exists());

        CrashReportDialog dialog = Robolectric.buildActivity(CrashReportDialog.class, open).setup().get();
        assertNull("opening the dialog clears the notification", shadowOf(manager).getNotification(1008));
        dialog.findViewById(R.id.sure_report).performClick();
        // Sending the report deletes its file, then the dialog finishes.
        assertTrue(AppHarness.waitUntil(() -> !report.exists(), 5000));
        assertTrue(dialog.isFinishing());
    }
}
