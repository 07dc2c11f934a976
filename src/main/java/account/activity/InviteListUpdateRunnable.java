/*
 * Runnable that makes InviteActivity's invite tip visible and loads the given list into its
 * adapter; because it touches views, it has to run on the UI thread.
 */
package account.activity;

import android.view.View;

import java.util.ArrayList;

class InviteListUpdateRunnable implements Runnable {
    private final InviteActivity inviteActivity;
    private final ArrayList inviteList;

    InviteListUpdateRunnable(InviteActivity inviteActivity, ArrayList inviteList) {
        this.inviteActivity = inviteActivity;
        this.inviteList = inviteList;
    }

    @Override
    public void run() {
        inviteActivity.mTvInviteTip.setVisibility(View.VISIBLE);
        inviteActivity.inviteAdapter.setItems(inviteList);
    }
}
