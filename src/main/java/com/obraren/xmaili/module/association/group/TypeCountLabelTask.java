/*
 * Writes a count into the title of the tab for one request type: type 1 goes to tab 0, type 2 to
 * tab 1 and type 3 to tab 2. For example, type 2 with a count of 7 gives 间接(7); any other type
 * changes nothing.
 */
package com.obraren.xmaili.module.association.group;

class TypeCountLabelTask implements Runnable {
    final GroupActivity activity;
    final int type;
    final int count;

    TypeCountLabelTask(GroupActivity owner, int subType, int subTypeCount) {
        activity = owner;
        type = subType;
        count = subTypeCount;
    }

    @Override
    public void run() {
        if (type == 1) activity.setTabTitle(0, String.format("直邀(%d)", count));
        if (type == 2) activity.setTabTitle(1, String.format("间接(%d)", count));
        if (type == 3) activity.setTabTitle(2, String.format("高级(%d)", count));
    }
}
