/*
 * Handles the invite clipboard check response. When the parsed result has needPop equal to 1, it
 * opens the unopened-packet dialog route through ARouter with the avatar URL, nickname and wish in
 * a Bundle. Any other value, or a result that does not parse to a bean, does nothing.
 */
package com.obraren.xmaili.module.main.presenter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.invite.InviteCheckClipTextBean;

import org.json.JSONObject;

/**
 * 邀请粘贴板监听器
 */
class InviteClipListener implements Response.Listener<JSONObject> {

    final TabPresenter presenter;

    final Context context;

    InviteClipListener(TabPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        InviteCheckClipTextBean inviteCheckClipTextBean = JSON.parseObject(response.optString("result"),
                InviteCheckClipTextBean.class);
        if (inviteCheckClipTextBean != null && inviteCheckClipTextBean.getNeedPop() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("avatarUrl", inviteCheckClipTextBean.getAvatarUrl());
            bundle.putString("name", inviteCheckClipTextBean.getNickname());
            bundle.putString("wish", inviteCheckClipTextBean.getWish());
            // Navigates with the context given to checkInvite, not the presenter's own context,
            // which is null after onDestroy.
            ARouter.getInstance().build("/dialog/UnOpenedPacketActivity").with(bundle).navigation(context);
        }
    }
}
