/*
 * Turns a Volley JSON reply into an InviteCodeBean by re-serialising it and parsing it with
 * fastjson, then hands the result's list to InviteActivity.showInviteUsers. Only a non-null bean
 * whose code is 100 and whose result is non-null reaches the activity. A null response does
 * nothing, and any exception while parsing ends the call after its stack trace is printed.
 */
package account.activity;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.invite.InviteCodeBean;
import com.obraren.xmaili.business.net.bean.invite.InviteCodeUserBean;

import java.util.ArrayList;

import org.json.JSONObject;

class InviteCodeResponseListener implements Response.Listener<JSONObject> {
    private final InviteActivity inviteActivity;

    InviteCodeResponseListener(InviteActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            try {

                InviteCodeBean bean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), InviteCodeBean.class);
                if (bean != null && bean.getCode() == 100) {
                    if (bean.getResult() != null) {
                        ArrayList<InviteCodeUserBean> inviteList = bean.getResult().getList();
                        // The list is passed as returned by getList, so showInviteUsers receives
                        // null if the result carries no list.
                        inviteActivity.showInviteUsers(inviteList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
