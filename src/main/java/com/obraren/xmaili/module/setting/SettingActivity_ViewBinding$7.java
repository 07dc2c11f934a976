package com.obraren.xmaili.module.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the taobao row to SettingActivity.onClick. The debouncing base ignores rapid
 * repeat clicks.
 */
class SettingActivity_ViewBinding$7 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingActivity_ViewBinding$7(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
