package com.obraren.xmaili.module.test;

import com.umeng.analytics.MobclickAgent;
import com.obraren.xmaili.business.utils.ProcessPhoenix;

class RestartAppTask implements Runnable {

    final TestModeDialog dialog;

    RestartAppTask(TestModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // ProcessPhoenix starts the launcher again in this process. The relaunch alarm of
        // restartApp() was only a fallback for a killed process and would start the launcher a
        // second time, so it is not set.
        MobclickAgent.onKillProcess(dialog.activity.getApplicationContext());
        ProcessPhoenix.triggerRebirth(dialog.activity);
    }
}
