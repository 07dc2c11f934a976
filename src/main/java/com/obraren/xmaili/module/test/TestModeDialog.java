/*
 * Debug dialog that shows which server host the app uses, switches between the fixed production
 * and test hosts, places a simulated order and copies the access token. A switch runs
 * showCurrentHost and then switchHost, which saves the new host, clears all shared preferences,
 * shows a toast and posts RestartAppTask two seconds later. The host read when the views are built
 * is the one switchHost compares against. Each button listener is a static nested class holding
 * the dialog, and each reports its click to the click tracking aspect in a finally block.
 */
package com.obraren.xmaili.module.test;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.dialog.BaseDialog;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.utils.ClipboardUtils;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.mall.utils.MallLoginHelper;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

public class TestModeDialog extends BaseDialog {

    /**
     * Context for clearing preferences and for the switch toast; RestartAppTask also reaches it to
     * relaunch the app.
     */
    Activity activity;

    TextView hostTextView;

    /**
     * Host read once in initViews and compared against by switchHost, which does not update it.
     */
    private String currentHost;

    public TestModeDialog(Activity activity) {
        super(activity, R.layout.layout_test_mode);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height fitted
        // to the content.
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);

        initViews();
    }

    private void initViews() {
        hostTextView = findViewById(R.id.tv_current_host);
        currentHost = BaseUrlProvider.getHost(true);
        showCurrentHost(currentHost);
        findViewById(R.id.btn_switch_formal).setOnClickListener(new FormalHostClickListener(this));
        findViewById(R.id.btn_switch_test).setOnClickListener(new TestHostClickListener(this));
        View buyView = findViewById(R.id.btn_simulate_buy);
        // The order button is offered only off the production host and while logged in; otherwise
        // it is hidden. contains() also matches any host string that embeds the production
        // address.
        if (!currentHost.contains("https://app.example/") && LoginManager.getInstance().getAccountService()
                .isLoggedIn(getContext()))
            buyView.setOnClickListener(new SimulateBuyClickListener(this));
        else buyView.setVisibility(View.GONE);

        // If reading the common parameters or the token throws JSONException, the trace is printed
        // and the token row keeps its layout text with no listener; the host and buttons above are
        // already set up.
        try {
            String accessToken = BaseUrlProvider.getCommonParams(
                    getContext()).get("access_token").toString();
            TextView tokenView = findViewById(R.id.btn_token);
            // The token is shown in the label and captured by the listener, so a later token
            // change is not reflected.
            tokenView.setText(String.format("点击复制token：%s", accessToken));
            tokenView.setOnClickListener(new CopyTokenClickListener(this, accessToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void simulateBuy() {
        // The static flag is cleared before the order is placed and is not restored here.
        MallLoginHelper.verifyEnabled = false;
        // Math.random() is in [0,1), so the cast gives 1 to 1000000; for 0.5 it is 500001, giving
        // AndroidTest500001. Values can repeat between runs.
        String identification = String.format("AndroidTest%d", (int) (1000000 * Math.random() + 1));
        MallLoginHelper.simulateOrder(getContext(), identification, 1);
    }

    final void showCurrentHost(String host) {
        StringBuffer sb = new StringBuffer("当前Host：");
        // Exact string match: a host that differs only by a missing trailing slash is labelled
        // custom. The label line is followed by the raw host.
        if (host.equals("https://app.example/")) {
            sb.append("正式域名服务器");
        } else if (host.equals("http://test.example/")) {
            sb.append("测试域名服务器");
        } else {
            sb.append("自定义");
        }
        sb.append("\n").append(host);
        hostTextView.setText(sb.toString());
    }

    final void switchHost(String host) {
        // Picking the current host does nothing: no save, no clearing, no restart. The caller has
        // already updated the label even in that case.
        if (!currentHost.equals(host)) {
            HostManager.getInstance().setHost(host);
            SharedPrefs.clearAllPrefs(activity);
            Toast.makeText(activity, "切换成功，即将重启", Toast.LENGTH_SHORT).show();
            // The two second delay leaves the toast time to show before RestartAppTask relaunches
            // the app.
            TaskRunner.postDelayed(new RestartAppTask(this), 2000L);
        }
    }

    // Schedules the launcher activity to start again shortly
    final void restartApp() {
        Context ctx = getContext().getApplicationContext();
        // The launch intent of this package; getLaunchIntentForPackage returns null when the
        // package has no launcher activity.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mAlarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; the launcher starts about 100 ms
        // after the call.
        mAlarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
    }

    /**
     * Switches to the production host; the label changes first, so it shows that host even when
     * switchHost finds nothing to change.
     */
    static class FormalHostClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        // Join point handed to the click tracking aspect
        static {
            Factory factory = new Factory("TestModeDialog.java", FormalHostClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$FormalHostClickListener", "android.view.View", "v", "", "void"),
                    66);
        }

        final TestModeDialog dialog;

        FormalHostClickListener(TestModeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Built before the body so the finally block can report the click to the aspect even
            // if the body throws.
            JoinPoint joinPoint = Factory.makeJP(
                    ajc$tjp_0,
                    this,
                    this,
                    v);
            try {
                dialog.showCurrentHost("https://app.example/");
                dialog.switchHost("https://app.example/");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same flow as FormalHostClickListener, for the test host.
     */
    static class TestHostClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        // Join point handed to the click tracking aspect
        static {
            Factory factory = new Factory("TestModeDialog.java", TestHostClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$TestHostClickListener", "android.view.View", "v", "", "void"),
                    74);
        }

        final TestModeDialog dialog;

        TestHostClickListener(TestModeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(
                    ajc$tjp_0,
                    this,
                    this,
                    v);
            try {
                dialog.showCurrentHost("http://test.example/");
                dialog.switchHost("http://test.example/");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Attached only when initViews shows the order button.
     */
    static class SimulateBuyClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        // Join point handed to the click tracking aspect
        static {
            Factory factory = new Factory("TestModeDialog.java", SimulateBuyClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$SimulateBuyClickListener", "android.view.View", "v", "", "void"),
                    88);
        }

        final TestModeDialog dialog;

        SimulateBuyClickListener(TestModeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(
                    ajc$tjp_0,
                    this,
                    this,
                    v);
            try {
                dialog.simulateBuy();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Copies the token captured when the dialog was built, not a freshly read one.
     */
    static class CopyTokenClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        // Join point handed to the click tracking aspect
        static {
            Factory factory = new Factory("TestModeDialog.java", CopyTokenClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.test.TestModeDialog$CopyTokenClickListener", "android.view.View", "v", "", "void"),
                    100);
        }

        final TestModeDialog dialog;

        final String text;

        CopyTokenClickListener(TestModeDialog dialog, String text) {
            this.dialog = dialog;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(
                    ajc$tjp_0,
                    this,
                    this,
                    v);
            try {
                // Null label for the clip, then a toast confirms the copy.
                ClipboardUtils.setClipboardText(dialog.getContext(), null, text);
                ToastUtils.show(dialog.getContext(), "复制成功");
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
