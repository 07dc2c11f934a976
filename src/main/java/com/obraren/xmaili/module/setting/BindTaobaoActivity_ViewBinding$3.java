package com.obraren.xmaili.module.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindTaobaoActivity_ViewBinding$3 extends DebouncingOnClickListener {
    final BindTaobaoActivity_ViewBinding binding;
    final BindTaobaoActivity activity;

    BindTaobaoActivity_ViewBinding$3(BindTaobaoActivity_ViewBinding binding, BindTaobaoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards to the shared onclick, which finishes the activity for this back view.
     */
    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
