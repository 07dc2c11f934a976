/*
 * Forwards clicks on the img_back view to the activity's shared onClick. The ButterKnife
 * debouncing base drops a repeat click that arrives too soon after one already handled.
 */
package com.obraren.xmaili.module.association.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final GroupActivity_ViewBinding binding;
    final GroupActivity activity;

    BackClickListener(GroupActivity_ViewBinding binding, GroupActivity owner) {
        this.binding = binding;
        activity = owner;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
