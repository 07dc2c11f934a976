/*
 * Replays the intercepted route after the main page opens. The replayed URI still contains
 * checkMain=true, so it passes through the interceptors again.
 */
package com.obraren.xmaili.router.interceptor;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

class MainPageNavCallback extends NavCallback {
    final MainPageInterceptor mainPageInterceptor;
    final Uri uri;

    MainPageNavCallback(MainPageInterceptor mainPageInterceptor, Uri uri) {
        this.mainPageInterceptor = mainPageInterceptor;
        this.uri = uri;
    }

    @Override
    public void onArrival(Postcard postcard) {
        // A route that had no URI cannot be rebuilt, so only the main page remains.
        if (uri != null) {
            ARouter.getInstance().build(uri).navigation();
        }
    }
}
