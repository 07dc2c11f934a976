/*
 * Calls l() on the activity's refresh layout if it is still bound; after unbind the field is null
 * and the call is skipped.
 */
package com.obraren.xmaili.module.association.group;

class RefreshTask implements Runnable {
    final GroupActivity activity;

    RefreshTask(GroupActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        if (activity.mSmartRefreshLayout != null) {
            activity.mSmartRefreshLayout.l();
        }
    }
}
