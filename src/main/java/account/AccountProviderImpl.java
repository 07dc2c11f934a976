package account;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.account.model.UserInfo;

/**
 * Lookups must use this exact path string.
 */
@Route(path = "/acount/AccountProviderImpl")
public class AccountProviderImpl implements AccountProvider {

    /**
     * Set only by init(). Methods without a Context parameter depend on it, so init() must run
     * first.
     */
    private Context context;

    @Override
    public void logout() {
        ARouter.getInstance().build("/account/LoginPage").navigation();
    }

    @Override
    public void logout(Context context) {
        // This sends a server logout request. Local state is cleared only if the server answers
        // with code 100.
        AccountManager.getInstance(context).logout();
    }

    @Override
    public boolean isLoggedIn(Context context) {
        // Logged in means a non-empty token, possibly reloaded from prefs.
        String token = AccountManager.getInstance(context).getToken();
        if (token == null || token.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public UserInfo getUserInfo(Context context) {
        return AccountManager.getInstance(context).getUserInfo();
    }

    @Override
    public void refreshUserInfo(Context context) {
        AccountManager.getInstance(context).refreshUserInfo();
    }

    @Override
    public String getToken(Context context) {
        return AccountManager.getInstance(context).getToken();
    }

    @Override
    public void requestUploadToken(Context context) {
        // Only requests the Qiniu token. The result arrives as AccountEvent(10) or
        // AccountEvent(11).
        AccountManager.getInstance(context).fetchQiniuToken();
    }

    @Override
    public void bindAlipay(String alipayId, String alipayUsername) {
        // Forwards to the Alipay binding request.
        AccountManager.getInstance(context).bindAlipay(alipayId, alipayUsername);
    }

    @Override
    public void updateUserInfo(String nickname, String avatarUrl, int fileType) {
        AccountManager.getInstance(context).updateProfile(nickname, avatarUrl, fileType);
    }

    @Override
    public void onLoginSuccess() {
        // Uploads device info with the current token.
        AccountManager.getInstance(context).uploadDeviceInfo();
    }

    @Override
    public boolean isInviteBound(Context context) {
        UserInfo userInfo = AccountManager.getInstance(context).getUserInfo();
        // False when no user info is available, for example when there is no token.
        return userInfo != null && userInfo.isInviteCodeBind();
    }

    @Override
    public void bindWechat(String wxId) {
        AccountManager.getInstance(context).bindWx(wxId);
    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
