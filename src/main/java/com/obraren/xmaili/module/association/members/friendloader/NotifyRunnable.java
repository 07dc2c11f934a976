package com.obraren.xmaili.module.association.members.friendloader;

import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

/**
 * Carries a result to the listener after it has been posted.
 */
class NotifyRunnable implements Runnable {
    final FriendListLoader owner;
    final int position;
    final boolean success;
    final FriendVosBean bean;

    NotifyRunnable(FriendListLoader owner, int position, boolean success, FriendVosBean bean) {
        this.owner = owner;
        this.position = position;
        this.success = success;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Checks released again at run time. onDestroy can run between the post and this call, and
        // it nulls the listener.
        if (!owner.released) {
            if (position == 1) {
                owner.listener.onSuccess(success, bean);
            } else {
                owner.listener.onFailure(success, bean);
            }
        }
    }
}
