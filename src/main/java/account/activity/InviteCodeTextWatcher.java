package account.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.obraren.xmaili.business.c.InviteSelectionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the invite code box. Each change posts the trimmed text as InviteSelectionEvent code 3, so the
 * row showing the same code is marked and the others unmarked.
 */
class InviteCodeTextWatcher implements TextWatcher {
    private final InviteActivity inviteActivity;

    InviteCodeTextWatcher(InviteActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        EventBus.getDefault().post(new InviteSelectionEvent(InviteSelectionEvent.CODE_TYPED, editable.toString().trim()));
    }
}
