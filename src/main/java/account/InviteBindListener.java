package account;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.net.bean.invite.InviteBindCodeBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class InviteBindListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;

    InviteBindListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only the "result" field is parsed; the outer code is not checked. optString gives ""
        // when "result" is absent.
        InviteBindCodeBean inviteBindCodeBean = com.alibaba.fastjson.JSONObject.parseObject(response.optString("result"), InviteBindCodeBean.class);
        if (inviteBindCodeBean == null) {
            return;
        }
        if (inviteBindCodeBean.getErrCode() == 1){
            EventBus.getDefault().post(new AccountEvent(12, inviteBindCodeBean));
            // Only the in-memory userInfo is marked. If it was never loaded, the bound flag is
            // neither set nor persisted.
            if (accountManager.userInfo != null) {
                accountManager.userInfo.setIsInviteCodeBind(1);
                accountManager.saveUserInfo(accountManager.userInfo);
            }
        } else {
            // On failure the numeric errCode itself is toasted.
            ToastUtils.show(accountManager.context, String.valueOf(inviteBindCodeBean.getErrCode()));
        }
    }
}
