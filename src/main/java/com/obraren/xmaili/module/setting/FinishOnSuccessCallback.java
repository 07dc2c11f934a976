/*
 * Closes the bind screen after a successful mall call, reaching the activity through the unbind
 * confirmation listener; a destroyed activity is left alone and failure keeps the screen open.
 */
package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.mall.login.MallCallback;

class FinishOnSuccessCallback implements MallCallback {

    final BindTaobaoActivity.UnbindTaobaoOkClickListener parent;

    FinishOnSuccessCallback(BindTaobaoActivity.UnbindTaobaoOkClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int authEvent) {
        if (!parent.listener.activity.destroyed)
            parent.listener.activity.finish();
    }

    @Override
    public void onFailure(int authEvent, String msg) {
    }
}
