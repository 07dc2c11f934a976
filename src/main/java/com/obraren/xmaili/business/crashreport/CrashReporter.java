package com.obraren.xmaili.business.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obraren.xmaili.business.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Catches uncaught exceptions: saves a report file in the app's files folder and posts notification 1008, which
 * opens CrashReportDialog with the file's name; then the previous handler ends the process as before.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String CHANNEL_ID = "crash_report";

    private static final CrashReporter instance = new CrashReporter();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter getInstance() {
        return instance;
    }

    /**
     * Installed once by the Application. A second call keeps the first previous handler, so the chain never loops
     * back to this reporter.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            notifyReport(saveReport(thread, ex));
        } catch (Exception e) {
            CrashLog.e(ReportConstants.appTag, "crash report not saved", e);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /** Writes the version, device, thread and stack trace; returns the file's name. */
    String saveReport(Thread thread, Throwable ex) throws IOException {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println("version: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        out.println("thread: " + thread.getName());
        ex.printStackTrace(out);
        out.flush();
        String fileName = "crash-" + System.currentTimeMillis() + ".txt";
        try (OutputStream file = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            file.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        return fileName;
    }

    private void notifyReport(String fileName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "错误报告", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, CrashReportDialog.class)
                .putExtra("REPORT_FILE_NAME", fileName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("小麦粒意外退出")
                .setContentText("点击发送错误报告")
                .setAutoCancel(true)
                .setContentIntent(open);
        manager.notify(ReportConstants.notificationId, builder.build());
    }

    /**
     * Hands a saved report on. The app names no place to send reports to, so it goes to the error log, and the file
     * is removed so it is not offered again.
     */
    public class ReportSender extends Thread {

        private String fileName;
        private Context context;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            File file = new File(context.getFilesDir(), fileName);
            try {
                String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                CrashLog.e(ReportConstants.appTag, report, null);
                file.delete();
            } catch (IOException e) {
                CrashLog.e(ReportConstants.appTag, "crash report not readable: " + fileName, e);
            }
        }
    }
}
