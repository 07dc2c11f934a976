package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.mall.login.MallCallback;

class BindTaobaoCallback implements MallCallback {

    final BindTaobaoActivity.CheckTaobaoOkClickListener parent;

    BindTaobaoCallback(BindTaobaoActivity.CheckTaobaoOkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int authEvent) {
        // After the logout, a new Taobao login switches the account. It is skipped once the
        // activity is destroyed. Failure is ignored and the screen stays open.
        if (!parent.listener.activity.destroyed)
            MallApi.login(new FinishActivityCallback(this));
    }

    @Override
    public void onFailure(int authEvent, String msg) {
    }
}
