package com.obraren.xmaili.module.setting;

import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.mall.login.MallCallback;

class TaobaoNameCallback implements MallCallback {

    final SettingActivity activity;

    TaobaoNameCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int authEvent) {
        // Only success updates the label and sets isTaobaoBound. Failure leaves both unchanged.
        activity.mTaobaoName.setText(MallApi.getNick());
        activity.isTaobaoBound = true;
    }

    @Override
    public void onFailure(int authEvent, String msg) {
    }
}
