/*
 * Swaps the activity's per-type friend lists for a newly loaded map and redraws the visible tab
 * when it belongs to the loaded type. index is a type, so type 1 matches tabIndex 0 and type 2
 * matches tabIndex 1.
 */
package com.obraren.xmaili.module.association.group;

import java.util.ArrayList;
import java.util.HashMap;

class ListReplaceTask implements Runnable {
    final GroupActivity activity;
    final HashMap map;
    final int index;

    ListReplaceTask(GroupActivity owner, HashMap followers, int subType) {
        activity = owner;
        map = followers;
        index = subType;
    }

    @Override
    public void run() {
        ArrayList second = (ArrayList) activity.friendsByTab.get(1);
        // The old type 1 list, at key 1, decides the branch; it is read before friendsByTab is
        // replaced.
        if (second == null || second.size() == 0) {
            activity.friendsByTab = map;
            // With an empty old list and tab 2 showing, the task returns without calling l() on
            // the refresh layout, which the other branch does.
            if (activity.tabIndex == 2) return;
            if (activity.tabIndex == index - 1) {
                activity.loadTab(activity.tabIndex);
            }
        } else {
            activity.friendsByTab = map;
            if (activity.tabIndex == index - 1) {
                activity.loadTab(activity.tabIndex);
            }
            activity.mSmartRefreshLayout.l();
        }
    }
}
