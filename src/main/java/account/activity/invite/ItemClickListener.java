/*
 * Posts two selection events when a row is clicked: the row's position as ROW_SELECTED, then the
 * holder's current invite code as CODE_SELECTED.
 */
package account.activity.invite;

import android.view.View;

import com.obraren.xmaili.business.c.InviteSelectionEvent;

import org.greenrobot.eventbus.EventBus;

class ItemClickListener implements View.OnClickListener {
    final InviteInfoHolder holder;
    /**
     * Fixed when the listener is made in bind.
     */
    final int position;

    ItemClickListener(InviteInfoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new InviteSelectionEvent(InviteSelectionEvent.ROW_SELECTED, position));
        EventBus.getDefault().post(new InviteSelectionEvent(InviteSelectionEvent.CODE_SELECTED, holder.inviteCode));
    }
}
