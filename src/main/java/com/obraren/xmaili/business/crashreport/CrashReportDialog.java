/*
 * Shows a crash-report prompt as a title-less activity and reads the report file name from the
 * REPORT_FILE_NAME intent extra. On start it cancels any notification with
 * ReportConstants.notificationId. The send button hands the file name and the application context
 * to a CrashReporter.ReportSender and starts it, while the cancel button only closes. Either
 * choice finishes the activity.
 */
package com.obraren.xmaili.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obraren.xmaili.business.R;

public class CrashReportDialog extends Activity {

    private static final String logTag = "CrashReport";

    String reportFileName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);

        final Intent intent = getIntent();
        reportFileName = intent.getStringExtra("REPORT_FILE_NAME");
        if (reportFileName == null) {
            // finish only schedules closing, so the rest of onCreate still runs and the buttons
            // are still wired.
            finish();
        }

        Button sendButton = findViewById(R.id.sure_report);
        Button cancelButton = findViewById(R.id.cancel_report);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCrashReport();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        cancelNotification();
    }

    protected void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(ReportConstants.notificationId);
    }

    final void sendCrashReport() {
        try {
            CrashReporter theReporter = CrashReporter.getInstance();
            // ReportSender is an inner class, so it is created through the reporter singleton
            // instance.
            CrashReporter.ReportSender sender = theReporter.new ReportSender();
            sender.setFileName(reportFileName);
            // The application context is passed instead of this activity, which finishes right
            // after start returns.
            sender.setContext(getApplicationContext());
            sender.start();

        } catch (Exception e) {
            CrashLog.e(logTag, "", e);
        }
        // Runs whether sending started or threw, so the dialog always closes after a send tap.
        finish();
    }

    private void closeDialog() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportFileName = null;
    }
}
