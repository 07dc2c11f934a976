/*
 * Parses a Volley JSON reply into an InviteRewardBean and opens the
 * /main/dialog/AssignInviteRewardDialogActivity route only when the code is 100, a result is
 * present and its needPop equals 1. The result object is re-serialised with fastjson and passed as
 * the "showParams" string extra. Any other reply leaves the screen as it is.
 */
package account.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.invite.InviteRewardBean;

import org.json.JSONObject;

class InviteRewardResponseListener implements Response.Listener<JSONObject> {
    private final InviteActivity inviteActivity;

    InviteRewardResponseListener(InviteActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        InviteRewardBean bean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), InviteRewardBean.class);

        if (bean != null && bean.getCode() == 100
                && bean.getResult() != null
                && bean.getResult().getNeedPop() == 1) {
            // Only the result object, not the whole reply, goes to the dialog, so it reads needPop
            // and the other reward fields from one JSON string.
            ARouter.getInstance()
                    .build("/main/dialog/AssignInviteRewardDialogActivity")
                    .withString("showParams", JSON.toJSONString(bean.getResult()))
                    .navigation();
        }
    }
}
