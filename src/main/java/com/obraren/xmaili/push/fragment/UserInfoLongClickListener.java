/*
 * On a long press, logs the account service's token and user id for the fragment's context. It
 * then returns false, so the press is not consumed and other long-click handling still runs.
 */
package com.obraren.xmaili.push.fragment;

import android.view.View;

import com.obraren.xmaili.business.utils.LogUtils;

class UserInfoLongClickListener implements View.OnLongClickListener {

    final MessageCenterFragment fragment;

    UserInfoLongClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        LogUtils.log("用户token=" + fragment.accountService.getToken(fragment.getContext())
                + " 用户id=" + fragment.accountService.getUserInfo(fragment.getContext()).getUserId());
        return false;
    }
}
