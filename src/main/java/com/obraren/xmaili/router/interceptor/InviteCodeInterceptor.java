/*
 * Guards routes whose URI contains "checkInvite=true". The user must be logged in and must have a
 * bound invite code before the route continues; otherwise the route is interrupted and logout or
 * the invite page takes over. The context used by AccountProvider is the one stored in init.
 * Routes built from a path alone have no URI and always pass.
 */
package com.obraren.xmaili.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.login.LoginManager;

/**
 * 绑定师傅码拦截器
 */
@Interceptor(name = "绑定师傅邀请码判断拦截器", priority = 102)
public class InviteCodeInterceptor implements IInterceptor {
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        Uri uri = postcard.getUri();
        // This is a plain substring test, so the flag is matched anywhere in the URI string, not
        // only as a parsed query parameter.
        if (uri != null && uri.toString().contains("checkInvite=true")) {
            AccountProvider accountProvider = LoginManager.getInstance().getAccountService();
            // When not logged in, the provider's logout() opens the login page (without a target)
            // and the route is cancelled.
            if (!accountProvider.isLoggedIn(context)) {
                //退出登录
                accountProvider.logout();
                callback.onInterrupt(null);
                return;
            }
            // The invite check runs only for logged-in users, because the login failure above has
            // already returned.
            if (!accountProvider.isInviteBound(context)) {
                // The original route is not kept, so after binding the user has to reach the
                // target again.
                ARouter.getInstance().build("/account/InvitePage").navigation();
                callback.onInterrupt(null);
                return;
            }
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
