/*
 * Makes sure flagged routes start from the app's main page when the foreground activity belongs to
 * another package. The flag comes from "checkMain=true" in the URI or, for routes without a URI,
 * from a boolean extra. In that case it opens "/main/MainPage" and cancels the route.
 * MainPageNavCallback then replays the original URI once the main page arrives.
 */
package com.obraren.xmaili.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.base.utils.ActivityUtils;

/**
 * 启动主界面拦截器：需要时先打开主页面, 到达后再跳转到目标页面
 */
@Interceptor(name = "启动主界面拦截器", priority = 100)
public class MainPageInterceptor implements IInterceptor {

    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        boolean checkMain = false;

        if (uri == null) {
            // Path-only routes carry the flag as an extra, and getBoolean gives false when the
            // extra is absent.
            checkMain = postcard.getExtras().getBoolean("checkMain");
        } else {
            if (postcard.getUri().toString().contains("checkMain=true")) {
                checkMain = true;
            }
        }

        if (checkMain) {
            // 当前 Activity 不属于本应用时, 先启动主页面
            String curActivityName = ActivityUtils.getCurrentActivityName(context);
            String packageName = context.getPackageName();
            // An unknown current activity counts as inside the app. A name such as
            // "com.obraren.xmaili.main.MainActivity" contains the package name and continues
            // directly.
            if (curActivityName == null || curActivityName.contains(packageName)) {
                callback.onContinue(postcard);
            } else {
                // A null context lets ARouter start the main page from its own context. The
                // callback keeps the URI, which is null for extras-flagged routes, so those routes
                // end at the main page.
                ARouter.getInstance().build("/main/MainPage")
                        .navigation(null, new MainPageNavCallback(this, uri));

                callback.onInterrupt(null);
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
