/*
 * Carries the association list and its member result to the view on the UI thread. It checks the
 * destroyed flag again at run time, so a presenter destroyed after posting does not touch its
 * nulled view.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;

/**
 * <p>通知成员加载结果</p>
 */
class NotifyMembersRunnable implements Runnable {

    final AssociationListBean bean;
    final boolean success;
    final AssociationListPresenter presenter;
    final FriendVosBean friends;

    NotifyMembersRunnable(AssociationListPresenter presenter, boolean success, AssociationListBean bean, FriendVosBean friends) {
        this.presenter = presenter;
        this.success = success;
        this.bean = bean;
        this.friends = friends;
    }

    @Override
    public void run() {
        if (!presenter.destroyed) {
            // On failure friends is null, while bean can still hold the association list.
            presenter.view.onListLoadedWithFriends(success, bean, friends);
        }
    }
}
