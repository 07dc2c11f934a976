/*
 * Handles a Volley JSON reply for LoginActivity by parsing its "result" string with fastjson into
 * an InviteCheckClipTextBean. When the bean has needPop of 1, the login screen closes, an
 * analytics view event is tracked and the /dialog/UnOpenedPacketActivity route opens with the
 * bean's avatar URL, nickname and wish in a Bundle. In every other case, including a null bean,
 * the activity's targetUri is opened instead.
 */
package account.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.invite.ActivityViewBean;
import com.obraren.xmaili.business.net.bean.invite.InviteCheckClipTextBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;

import org.json.JSONObject;

class InviteClipTextResponseListener implements Response.Listener<JSONObject> {
    private final LoginActivity loginActivity;

    InviteClipTextResponseListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(JSONObject response) {

        InviteCheckClipTextBean bean =
                JSON.parseObject(response.optString("result"), InviteCheckClipTextBean.class);

        if (bean != null) {
            // 需要弹框
            if (bean.getNeedPop() == 1) {
                // The login screen is finished before navigation, and the dialog route still uses
                // it as the launching context.
                loginActivity.finish();
                Bundle bundle = new Bundle();
                bundle.putString("avatarUrl", bean.getAvatarUrl());
                bundle.putString("name", bean.getNickname());
                bundle.putString("wish", bean.getWish());
                SensorsTracker.trackActivityView(new ActivityViewBean("邀友翻倍活动", "被邀者打开app拆"));

                ARouter.getInstance().build("/dialog/UnOpenedPacketActivity").with(bundle).navigation(loginActivity);
                // Returning here keeps the fallback below from also opening targetUri after the
                // dialog route has been started.
                return;
            }
        }

        loginActivity.openTargetUri(loginActivity.targetUri);
    }
}
