package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.mall.login.MallCallback;

class BindTaobaoCallback implements MallCallback {

    final BindTaobaoActivity$1$2 parent;

    BindTaobaoCallback(BindTaobaoActivity$1$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int authEvent) {
        // The sync is skipped once the activity is destroyed. Failure is ignored and the screen
        // stays open.
        if (!parent.listener.activity.destroyed)
            MallApi.syncAuthInfo(new FinishActivityCallback(this));
    }

    @Override
    public void onFailure(int authEvent, String msg) {
    }
}
