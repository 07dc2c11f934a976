package com.obraren.xmaili.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.obraren.xmaili.mall.login.MallApi;

/**
 * 淘宝授权拦截器
 */
@Interceptor(name = "淘宝授权判断拦截器", priority = 103)
public class TaobaoAuthInterceptor implements IInterceptor {
    Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        Uri uri = postcard.getUri();
        // Only routes whose URI contains checkTaobaoAutho=true, matched with exactly that
        // spelling, are held. They are held only while there is no Taobao login (authorization).
        if (uri != null && uri.toString().contains("checkTaobaoAutho=true") && !MallApi.isLoggedIn()) {
            // The route is dropped now. TaobaoAuthCallback navigates to the same URI again after
            // the Taobao login reports back.
            MallApi.login(new TaobaoAuthCallback(this, uri));
            callback.onInterrupt(null);
            return;
        }
        callback.onContinue(postcard);
    }


    @Override
    public void init(Context context) {
        this.context = context;
    }
}
