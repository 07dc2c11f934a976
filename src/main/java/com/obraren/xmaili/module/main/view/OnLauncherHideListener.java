/*
 * Notified by MainLauncherView.hideLauncher whenever a listener is set.
 */
package com.obraren.xmaili.module.main.view;

public interface OnLauncherHideListener {
    void onLauncherHidden();
}
