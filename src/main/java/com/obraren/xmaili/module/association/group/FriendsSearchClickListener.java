/*
 * Forwards clicks on the fl_friends_search view to the activity's onClick, with ButterKnife's
 * debouncing base dropping a repeat click that follows too soon.
 */
package com.obraren.xmaili.module.association.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsSearchClickListener extends DebouncingOnClickListener {
    final GroupActivity_ViewBinding binding;
    final GroupActivity activity;

    FriendsSearchClickListener(GroupActivity_ViewBinding binding, GroupActivity owner) {
        this.binding = binding;
        activity = owner;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
