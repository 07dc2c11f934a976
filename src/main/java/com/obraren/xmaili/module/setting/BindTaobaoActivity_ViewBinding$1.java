package com.obraren.xmaili.module.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindTaobaoActivity_ViewBinding$1 extends DebouncingOnClickListener {
    final BindTaobaoActivity_ViewBinding binding;
    final BindTaobaoActivity activity;

    BindTaobaoActivity_ViewBinding$1(BindTaobaoActivity_ViewBinding binding, BindTaobaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards to the shared onclick, which routes by view id. The debouncing base class drops a
     * click while a previous one is still pending.
     */
    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
