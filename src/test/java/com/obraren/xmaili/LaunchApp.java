package com.obraren.xmaili;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubs.server.BackendServer;

/**
 * Starts the app: the backend stand-in, then the manifest's launcher activity (or the screen of -Dlaunch.path, an
 * ARouter path), followed to the screen it opens; prints the visible view tree and writes a screenshot.
 * Not a test (no "Test" suffix): run it with {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("launch.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        BackendServer server = AppHarness.startBackend();
        try {
            String path = System.getProperty("launch.path");
            Activity activity;
            if (path != null && !path.isEmpty()) {
                activity = AppHarness.open(path);
            } else {
                if (!Boolean.getBoolean("launch.firstRun")) {
                    // A returning user's start: the first-launch guide was seen, so the splash shows and hides by
                    // itself. -Dlaunch.firstRun=true shows the guide instead.
                    SharedPrefs prefs = SharedPrefs.getAppInfoPrefs(RuntimeEnvironment.getApplication());
                    prefs.putBoolean("guide_first_launvh", false);
                    prefs.apply();
                }
                Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                activity = AppHarness.launch(launcher);
                // The launcher hands on to the next screen and finishes.
                Intent next = AppHarness.awaitNextStartedActivity(3000);
                if (next != null) {
                    activity = AppHarness.launch(next);
                }
            }
            runFor(Long.getLong("launch.wait", 4000L));
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            print(root, 0);
            File png = new File(System.getProperty("launch.out", "target/screenshots/launch.png"));
            png.getParentFile().mkdirs();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (OutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Idles while the app works; its clock moves on with the wait, so its timers (the splash) run as they would. */
    private static void runFor(long ms) throws InterruptedException {
        for (long waited = 0; waited < ms; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void print(View view, int depth) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no entry name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
