/*
 * Runnable that hides the launcher of the view it holds; MainLauncherView posts it with a delay.
 */
package com.obraren.xmaili.module.main.view;

class HideLauncherTask implements Runnable {

    final MainLauncherView launcherView;

    HideLauncherTask(MainLauncherView launcherView) {
        this.launcherView = launcherView;
    }

    @Override
    public void run() {
        launcherView.hideLauncher();
    }
}
