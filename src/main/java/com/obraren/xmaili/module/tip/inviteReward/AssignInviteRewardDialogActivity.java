package com.obraren.xmaili.module.tip.inviteReward;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.dialog.DialogLevelManager;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.InvitationApi;
import com.obraren.xmaili.business.net.bean.invite.InviteRewardBean;

import org.json.JSONObject;

/**
 * 邀请码绑定奖励弹框: shows the reward the server gave for binding an inviter. The extra
 * "showParams" is the JSON of {@link InviteRewardBean.ResultBean} (title, redpack, desc).
 */
@Route(path = "/main/dialog/AssignInviteRewardDialogActivity")
public class AssignInviteRewardDialogActivity extends BaseActivity {

    /**
     * The level of this dialog in the home page's dialog queue (DialogLevelEvent 2).
     */
    private static final int DIALOG_LEVEL = 2;

    /**
     * The dialog level HomeFragment registers and re-arms on login.
     */
    public static int getDialogLevel() {
        return DIALOG_LEVEL;
    }

    /**
     * Runs when the home page's dialog queue reaches this level. The level counts as shown from
     * now on, until a login re-arms it. A logged-in user with a bound inviter gets the dialog when
     * the server still has a bind reward to hand out (needPop 1).
     */
    public static void showIfEligible(Context context) {
        DialogLevelManager.getInstance(context).setLevelShown(DIALOG_LEVEL, false);
        AccountProvider accountProvider = LoginManager.getInstance().getAccountService();
        if (!accountProvider.isLoggedIn(context) || !accountProvider.isInviteBound(context)) {
            return;
        }
        RewardListener listener = new RewardListener();
        try {
            new InvitationApi(context).getInviteCodeBindRedpackage(listener, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_invite_reward;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        InviteRewardBean.ResultBean reward = null;
        try {
            reward = JSON.parseObject(getIntent().getStringExtra("showParams"), InviteRewardBean.ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing to show without the reward.
        if (reward == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_reward_title)).setText(reward.getTitle());
        ((TextView) findViewById(R.id.tv_reward_amount)).setText(reward.getRedpack());
        ((TextView) findViewById(R.id.tv_reward_desc)).setText(reward.getDesc());
        findViewById(R.id.tv_reward_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the dialog for code 100 with needPop 1; any other answer or a failure shows nothing.
     */
    private static class RewardListener implements Response.Listener<JSONObject>, Response.ErrorListener {

        @Override
        public void onResponse(JSONObject response) {
            InviteRewardBean bean = JSON.parseObject(response.toString(), InviteRewardBean.class);
            if (bean != null && bean.getCode() == 100 && bean.getResult() != null
                    && bean.getResult().getNeedPop() == 1) {
                ARouter.getInstance()
                        .build("/main/dialog/AssignInviteRewardDialogActivity")
                        .withString("showParams", JSON.toJSONString(bean.getResult()))
                        .navigation();
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
}
