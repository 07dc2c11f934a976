package com.obraren.xmaili.business.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obraren.xmaili.business.account.model.UserInfo;

/**
 * The account module's service, found through ARouter at "/acount/AccountProviderImpl". Requests
 * report back through AccountEvent.
 */
public interface AccountProvider extends IProvider {

    /**
     * Opens the login page.
     */
    void logout();

    /**
     * Logs out on the server; local data is cleared when it agrees (AccountEvent 4).
     */
    void logout(Context context);

    boolean isLoggedIn(Context context);

    /**
     * Null when logged out.
     */
    UserInfo getUserInfo(Context context);

    /**
     * Fetches the user info from the server (AccountEvent 6).
     */
    void refreshUserInfo(Context context);

    String getToken(Context context);

    /**
     * Fetches the Qiniu upload token (AccountEvent 10 with the token, or 11).
     */
    void requestUploadToken(Context context);

    /**
     * AccountEvent 17, or 18 with the server's message.
     */
    void bindAlipay(String alipayId, String alipayUsername);

    /**
     * Saves nickname and avatar on the server (AccountEvent 8).
     */
    void updateUserInfo(String nickname, String avatarUrl, int fileType);

    /**
     * Uploads this device's id with the current token.
     */
    void onLoginSuccess();

    boolean isInviteBound(Context context);

    /**
     * AccountEvent 19, or 20 with the server's message.
     */
    void bindWechat(String wxId);
}
