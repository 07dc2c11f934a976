/*
 * Receives the MallApi login result for a route held by TaobaoAuthInterceptor. On success it
 * navigates to the stored URI using the context that interceptor received in init.
 */
package com.obraren.xmaili.router.interceptor;

import android.net.Uri;

import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.mall.login.MallCallback;

class TaobaoAuthCallback implements MallCallback {
    final TaobaoAuthInterceptor interceptor;
    final Uri uri;

    TaobaoAuthCallback(TaobaoAuthInterceptor interceptor, Uri uri) {
        this.interceptor = interceptor;
        this.uri = uri;
    }

    @Override
    public void onSuccess(int authResult) {
        // authResult is not inspected. The URI is never null here, because the interceptor creates
        // this callback only after a non-null check.
        NavigationUtils.navigate(uri.toString(), interceptor.context);
    }

    /**
     * On failure the held route is never resumed.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // 不做处理
    }
}
