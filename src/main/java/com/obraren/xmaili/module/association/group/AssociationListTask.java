/*
 * Replaces the activity's association list with the list carried by a loaded bean and redraws the
 * visible tab when it belongs to this load. Every branch stores the same list; only the first load
 * while tab 2 is showing also redraws tab 2 straight away.
 */
package com.obraren.xmaili.module.association.group;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

import java.util.ArrayList;

class AssociationListTask implements Runnable {
    final GroupActivity activity;
    final AssociationListBean bean;
    final int index;

    AssociationListTask(GroupActivity owner, AssociationListBean associationListBean, int subType) {
        activity = owner;
        bean = associationListBean;
        index = subType;
    }

    @Override
    public void run() {
        if (activity.associations == null || activity.associations.size() == 0) {
            if (activity.tabIndex == 2) {
                activity.associations = (ArrayList) bean.getList();
                activity.loadTab(2);
            } else {
                activity.associations = (ArrayList) bean.getList();
            }
        } else {
            activity.associations = (ArrayList) bean.getList();
        }
        // index is a request type, one above its tab position, so type 3 matches tabIndex 2; when
        // tab 2 was already redrawn above, it is redrawn a second time here.
        if (activity.tabIndex == index - 1) activity.loadTab(activity.tabIndex);
        activity.mSmartRefreshLayout.l();
    }
}
