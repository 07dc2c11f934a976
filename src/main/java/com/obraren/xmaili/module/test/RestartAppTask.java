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
        // The relaunch alarm is scheduled before the rebirth call below.
        dialog.restartApp();
        MobclickAgent.onKillProcess(dialog.activity.getApplicationContext());
        ProcessPhoenix.triggerRebirth(dialog.activity);
    }
}
