/*
 * Lets the user type or receive an invite code and bind it to the account. initViews sets up the
 * list and starts the share-invite-code request. showInviteUsers posts list updates to the UI
 * thread. Confirm sends the trimmed code to AccountManager, and the outcome arrives as
 * AccountEvent code 12 on the main thread. That event either opens the unopened-packet dialog
 * route or requests the invite reward and closes the page. An InviteSelectionEvent fills the input
 * box, and a RedPacketOpenedEvent closes the page.
 */
package account.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.base.utils.KeyboardUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.RedPacketOpenedEvent;
import com.obraren.xmaili.business.c.InviteSelectionEvent;
import com.obraren.xmaili.business.net.api.InvitationApi;
import com.obraren.xmaili.business.net.api.InviteCodeApi;
import com.obraren.xmaili.business.net.bean.invite.InviteBindCodeBean;
import com.obraren.xmaili.business.net.bean.invite.InviteCodeUserBean;

import account.AccountManager;
import account.activity.invite.InviteAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import projectdemodick.administrator.example.com.account.R;

/**
 * 填写邀请码
 */
@Route(path = "/account/InvitePage")
public class InviteActivity extends BaseActivity {


    @BindView(R.id.et_invite_code)
    EditText inviteEditText;

    @BindView(R.id.tv_invite_tip)
    TextView mTvInviteTip;

    @BindView(R.id.recyclerView_invite)
    RecyclerView mRecyclerView;

    /**
     * Assigned in initViews and null before it runs; it is package-visible rather than private.
     */
    InviteAdapter inviteAdapter;

    /**
     * Created lazily in requestInviteCode and reused by later calls.
     */
    private InviteCodeApi inviteCodeApi;
    /**
     * Assigned in initViews; bindInviteCodeIfNeeded skips the reward request while it is still
     * null.
     */
    private InvitationApi bindApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initViews() {
        bindApi = new InvitationApi(getApplicationContext());
        // Built with the application context rather than the activity.
        inviteAdapter = new InviteAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(inviteAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // requestInviteCode runs after the adapter is set, so results from the invite-code request
        // always have a list to go into.
        requestInviteCode();

        //监听邀请码输入
        inviteEditText.addTextChangedListener(new InviteCodeTextWatcher(this));
    }


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.tv_confirm, R.id.img_back})
    public void onClick(View view) {
        int id = view.getId();
        // Blank or whitespace-only input such as "  " only shows a toast and sends nothing.
        // Otherwise the trimmed code is passed on, and this method does not wait for the result;
        // OnEventLoginResult handles code 12.
        if (id == R.id.tv_confirm) {
            if (TextUtils.isEmpty(inviteEditText.getText().toString().trim())) {
                ToastUtils.show(this, "请填写邀请码");
            } else {
                AccountManager.getInstance(this).bindInviteCode(inviteEditText.getText().toString().trim());
            }
        } else if (id == R.id.img_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventLoginResult(AccountEvent event) {
        // Checking destroyed means events that arrive after the page is torn down change nothing.
        if (event != null && !destroyed) {
            switch (event.getCode()) {
                // invite code bound
                case 12: {
                    // The payload is cast without a check, so a code 12 event must carry an
                    // InviteBindCodeBean; a null payload would fail at getNeedPop.
                    InviteBindCodeBean inviteBindCodeBean = (InviteBindCodeBean) event.getPayload();
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(InviteActivity.this);
                    // needPop 1 opens the dialog and leaves this page open until a
                    // RedPacketOpenedEvent arrives. Any other value starts the reward request and
                    // finishes at once, without waiting for its reply.
                    if (inviteBindCodeBean.getNeedPop() == 1) {
                        showUnOpenedPacketDialog(inviteBindCodeBean);
                    } else {
                        bindInviteCodeIfNeeded();
                        finish();
                    }
                }
                break;
            }
        }
    }

    private void showUnOpenedPacketDialog(InviteBindCodeBean inviteBindCodeBean) {
        // These keys must match the ones the dialog route reads from its extras.
        Bundle bundle = new Bundle();
        bundle.putString("avatarUrl", inviteBindCodeBean.getAvatarUrl());
        bundle.putString("name", inviteBindCodeBean.getNickname());
        bundle.putString("wish", inviteBindCodeBean.getWish());
        ARouter.getInstance().build("/dialog/UnOpenedPacketActivity").with(bundle).navigation(this);
    }

    /**
     * Any RedPacketOpenedEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketOpenedEvent event) {
        if (event != null && !destroyed) {
            finish();
        }
    }

    private void bindInviteCodeIfNeeded() {
        try {
            // bindApi is null until initViews runs.
            if (this.bindApi != null) {
               this.bindApi.getInviteCodeBindRedpackage(new InviteRewardResponseListener(this), new InviteErrorListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnInviteEventResult(InviteSelectionEvent event) {
        if (event != null && !destroyed) {
            switch (event.getCode()) {
                // invite code detected
                case InviteSelectionEvent.CODE_SELECTED: {
                    // The payload must be a String. Setting the selection to its length puts the
                    // cursor after the code, so "AB12" leaves it at position 4.
                    String info = (String) event.getPayload();
                    inviteEditText.setText(info);
                    inviteEditText.setSelection(info.length());
                    break;
                }
            }
        }
    }


    void showInviteUsers(final ArrayList<InviteCodeUserBean> users) {
        // Posting through TaskRunner.runInUiThread lets callers on any thread use this method. The
        // runnable holds this activity and the given list.
        TaskRunner.runInUiThread(new InviteListUpdateRunnable(this, users));
    }

    public void requestInviteCode() {
        if (this.inviteCodeApi == null) {
            this.inviteCodeApi = new InviteCodeApi(getApplicationContext());
        }

        try {
            // Both listeners get a reference to this activity.
            this.inviteCodeApi.getShareInviteCode(new InviteCodeResponseListener(this), new InviteCodeErrorListener(this));
        } catch (Exception e) {
            // Failures are only logged, so the invite list simply stays as it is.
            e.printStackTrace();
        }
    }

}
