/*
 * For routes flagged with "checkLogin=true", this checks login and, when the user is logged out,
 * opens the login page with the whole route URI encoded into a targetUri parameter. ARouter runs
 * interceptors in ascending priority, so this one at 101 runs after MainPageInterceptor and before
 * InviteCodeInterceptor. The URI, not the postcard, carries the target, so extras set on the
 * postcard do not survive the detour through login.
 */
package com.obraren.xmaili.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.login.LoginManager;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 登录拦截器：未登录时拦截带 checkLogin=true 的跳转并打开登录页
 */
@Interceptor(name = "登录拦截器", priority = 101)
public class LoginInterceptor implements IInterceptor {
    private Context context;
    private String className = getClass().getSimpleName();

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();

        // This flag is set to 1 only when the URI carries the checkLogin flag; every other route
        // continues.
        int isLoginPath = 0;
        String url = null;
        if (uri != null && uri.toString().contains("checkLogin=true")) {
            isLoginPath = 1;
            String fullPath = uri.toString();

            // 包含 htmlUrl 时先解码其后的部分, 再整体编码
            if (fullPath.contains("&htmlUrl=")) {
                // Everything after the first "&htmlUrl=" is taken as the html URL, including any
                // later parameters.
                String htmlUrl = fullPath.substring(fullPath.indexOf("&htmlUrl=") + "&htmlUrl=".length());
                url = URLEncoder.encode(fullPath.substring(0, fullPath.indexOf("&htmlUrl=") + "&htmlUrl=".length()) + URLDecoder.decode(htmlUrl));
            } else {
                url = URLEncoder.encode(fullPath);
            }
        }

        if (isLoginPath == 1) {
            if (!LoginManager.getInstance().getAccountService().isLoggedIn(context)) {
                try {
                    if (url != null) {
                        // The target is encoded so that its own ? and & stay inside the single
                        // targetUri value and do not split the login URI's query.
                        ARouter.getInstance().build(Uri.parse("xmaili://com.obraren.xmaili/account/LoginPage?targetUri=" + url)).navigation();
                    } else {
                        ARouter.getInstance().build("/account/LoginPage").navigation();
                    }
                } catch (Exception e) {
                }
                // Any exception from opening the login page is swallowed, and the original route
                // is interrupted either way.
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
