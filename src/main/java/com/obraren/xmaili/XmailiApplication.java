package com.obraren.xmaili;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.crashreport.CrashReporter;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.provider.ActionProvider;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsManager;

/**
 * The app's Application: sets up what the screens expect to be ready before any of them starts.
 */
public class XmailiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // A crash saves a report and offers to send it on the next look at the notifications.
        CrashReporter.getInstance().init(this);
        // The server host chosen in test mode (or for a local server) is read before any request goes out.
        HostManager.getInstance().init(this);
        // LoginActivity and MainActivity use ARouter before their own super.onCreate, so routing comes first.
        if (DebugConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Log output only in debug builds.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return DebugConfig.isDebug();
            }
        });
        SensorsManager.initialize(this, DebugConfig.isDebug());
        // Taobao login and the trade pages need the Baichuan SDK started first.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("AlibcTradeSDK", "init failed: " + code + " " + msg);
            }
        });
        // Customer service needs its SDK configured before the first chat opens.
        ((ActionProvider) ARouter.getInstance().build("/im/IMProviderService").navigation()).initSdk();
    }
}
