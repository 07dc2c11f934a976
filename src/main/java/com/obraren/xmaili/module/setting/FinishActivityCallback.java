package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.mall.login.MallCallback;

class FinishActivityCallback implements MallCallback {

    final BindTaobaoCallback parent;

    FinishActivityCallback(BindTaobaoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int authEvent) {
        // The activity finishes whether the new login succeeds or fails, unless it is already
        // destroyed.
        if (!parent.parent.listener.activity.destroyed)
            parent.parent.listener.activity.finish();
    }

    @Override
    public void onFailure(int authEvent, String msg) {
        if (!parent.parent.listener.activity.destroyed)
            parent.parent.listener.activity.finish();
    }
}
