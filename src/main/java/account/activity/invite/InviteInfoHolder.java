/*
 * Displays one invite user row and shows whether it is the chosen one. Each holder registers
 * itself on the EventBus when created and listens for InviteSelectionEvent. ROW_SELECTED carries a
 * row position and CODE_TYPED carries a typed code, and the holder checks its box when the payload
 * matches its own position or trimmed invite code. The last such event is kept and replayed in
 * bind, so a recycled holder shows the current selection for its new row.
 */
package account.activity.invite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.base.utils.AttachedSubscriber;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.c.InviteSelectionEvent;
import com.obraren.xmaili.business.net.bean.invite.InviteCodeUserBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import projectdemodick.administrator.example.com.account.R;

public class InviteInfoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.iv_invite_checkbox)
    ImageView mCheckBox;
    @BindView(R.id.line)
    View mLine;

    private final Context context;
    private View rootView;
    /**
     * Package-private so ItemClickListener can post it; set on each bind.
     */
    String inviteCode;
    private int position;
    /**
     * Latest ROW_SELECTED or CODE_TYPED event seen; other event codes leave it unchanged.
     */
    private InviteSelectionEvent lastSelection;

    public InviteInfoHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Registered per holder, so every created holder receives each posted selection event.
        EventBus.getDefault().register(this);
        this.rootView = itemView;
        this.context = context;
    }

    public static InviteInfoHolder create(Context context, ViewGroup parent) {
        View holderView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_invite, parent, false);
        InviteInfoHolder holder = new InviteInfoHolder(holderView, context);
        // Every holder follows the selection while its list is on screen, and lets go once the list
        // leaves the window with its screen.
        parent.addOnAttachStateChangeListener(new AttachedSubscriber(holder));
        return holder;
    }

    public void bind(@NonNull InviteCodeUserBean bean, int position) {
        this.position = position;
        // Trimmed before display and before the CODE_TYPED comparison, so the typed text must
        // equal the trimmed code.
        this.inviteCode = bean.getInviteCode().trim();
        // The first row hides its divider line.
        if (this.position == 0) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }
        mTvTag.setText(bean.getTag());
        mTvName.setText(bean.getNickName());
        mTvInviteCode.setText(inviteCode);
        ImageLoader.loadImage(context, mIcon, bean.getAvatarUrl());
        // A fresh listener per bind, so a click posts the position and code of the row now shown.
        rootView.setOnClickListener(new ItemClickListener(this, position));
        if (lastSelection != null) {
            onEvent(lastSelection);
        } else {
            showUnselected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteSelectionEvent wrapper) {
        if (wrapper == null) {
            return;
        }
        // CODE_SELECTED, which ItemClickListener also posts, matches neither branch and changes
        // nothing here.
        if (wrapper.getCode() == InviteSelectionEvent.ROW_SELECTED || wrapper.getCode() == InviteSelectionEvent.CODE_TYPED) {
            lastSelection = wrapper;
        }
        if (wrapper.getCode() == InviteSelectionEvent.ROW_SELECTED) {
            // Example: clicking row 2 posts position 2, so the holder bound at position 2 is
            // checked and all others are unchecked.
            if ((int) wrapper.getPayload() == position) {
                showSelected();
            } else {
                showUnselected();
            }
        } else if (wrapper.getCode() == InviteSelectionEvent.CODE_TYPED) {
            String s = (String) wrapper.getPayload();
            if (TextUtils.equals(inviteCode, s)) {
                showSelected();
            } else {
                showUnselected();
            }
        }
    }

    private void showUnselected() {
        mCheckBox.setBackgroundResource(R.drawable.icon_invite_unselect);
    }

    private void showSelected() {
        mCheckBox.setBackgroundResource(R.drawable.icon_invite_select);
    }
}
