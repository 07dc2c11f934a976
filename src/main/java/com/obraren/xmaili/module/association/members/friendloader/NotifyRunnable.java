package com.obraren.xmaili.module.association.members.friendloader;

import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

/**
 * Carries a result to the listener after it has been posted.
 */
class NotifyRunnable implements Runnable {
    final FriendListLoader owner;
    final int page;
    final boolean success;
    final FriendVosBean bean;

    NotifyRunnable(FriendListLoader owner, int page, boolean success, FriendVosBean bean) {
        this.owner = owner;
        this.page = page;
        this.success = success;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Checks released again at run time. onDestroy can run between the post and this call, and
        // it nulls the listener.
        if (!owner.released) {
            if (page == 1) {
                owner.listener.onFirstPageLoaded(success, bean);
            } else {
                owner.listener.onNextPageLoaded(success, bean);
            }
        }
    }
}
