/*
 * Forwards clicks on the no_association_layout view to the activity's onClick, with ButterKnife's
 * debouncing base dropping a repeat click that follows too soon.
 */
package com.obraren.xmaili.module.association.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoAssociationClickListener extends DebouncingOnClickListener {
    final GroupActivity_ViewBinding binding;
    final GroupActivity activity;

    NoAssociationClickListener(GroupActivity_ViewBinding binding, GroupActivity owner) {
        this.binding = binding;
        activity = owner;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
